/*
 * Builds the cart, booking and route view models. Each static method requires its scope module,
 * checks the Application, wraps its one navigator argument in one or more action objects, and
 * passes everything to a constructor in that constructor's own order. None of the methods reads an
 * activity or a view model store. Many parameter names differ from the types they carry, so the
 * types, not the names, show what reaches each constructor slot.
 */
package di;

import android.app.Application;

import java.util.Objects;

import stream.DataStream;
import bindings.ActivityScopeModule;
import app.booking.bindings.DriverEndFlowAction;
import app.booking.bindings.DriverEndRouteAction;
import bindings.FragmentScopeModule;
import app.booking.bindings.GoToAssigningDriverRef;
import app.booking.bindings.GoToDriverDetailsRef;
import app.booking.bindings.GoToRideRatingRef;
import app.booking.bindings.GoToWaitingConfirmationRef;
import app.booking.bindings.StoreAction;
import app.booking.bindings.UpdateElnoViaStepRef;
import pickup.DriversViewModel;
import ad.BookingViewModel;
import cart.CartViewModel;
import app.repository.RideRepository;
import preferences.UserPreferences;
import checks.Preconditions;
import core.ModuleBase;
import driver.DriverFlowNavigator;
import tracking.EventDispatcher;
import app.format.DoubleFormatter;
import draftsave.SaveBookingDraftUseCase;
import navigation.AddressFlowNavigator;
import locationfailure.LocationFailureUseCase;
import activebooking.BookingInProgressUseCase;
import currentlocation.CurrentLocationUseCase;
import route.RouteViewModel;
import app.bookingdetails.BookingDetailsSource;
import geocoding.ReverseGeocodeUseCase;
import app.resources.ResourceProvider;
import app.transform.SuspendTransform;
import app.eta2.EtaUseCase;
import dependencies.ViewModelDependencies;
import draftrestore.LoadBookingDraftUseCase;

public final class CoreModule implements ModuleBase {
    /**
     * Only one action is built here, from the DriverFlowNavigator, and it sits between the
     * repository and the dispatcher in the constructor.
     */
    public static CartViewModel provideCartViewModel(ActivityScopeModule module, Application application,
            RideRepository repository, EventDispatcher dispatcher, DriverFlowNavigator navigator) {
        Objects.requireNonNull(module);
        Preconditions.checkNotNull(application, "application");
        DriverEndFlowAction driverEndFlowAction = new DriverEndFlowAction(navigator);
        return new CartViewModel(application, repository, driverEndFlowAction, dispatcher);
    }

    public static BookingViewModel provideDeliveryViewModel(ViewModelScopeModule module, Application application,
            ViewModelDependencies tripRepository, DriversViewModel bookingRepository, BookingInProgressUseCase paymentRepository,
            LoadBookingDraftUseCase vehicleRepository, SaveBookingDraftUseCase locationRepository,
            LocationFailureUseCase notificationRepository, CurrentLocationUseCase profileRepository,
            ReverseGeocodeUseCase authRepository, EtaUseCase tripInfoUseCase, UserPreferences chatRepository,
            AddressFlowNavigator navigator, SuspendTransform suspendTransform, DataStream tracker,
            EventDispatcher dispatcher) {
        Objects.requireNonNull(module);
        Preconditions.checkNotNull(application, "application");
        // All four actions wrap the same AddressFlowNavigator. offerConfirmedAction is an
        // EndSessionSuspendAction and leadRefreshedAction a DatePickerAction. DatePickerAction is
        // not imported here, so it is not the app.booking.bindings class used in
        // ActivityViewModelModule.
        EndSessionAction endSessionAction = new EndSessionAction(navigator);
        CustomCancellationReasonAction cancelReasonAction = new CustomCancellationReasonAction(navigator);
        EndSessionSuspendAction offerConfirmedAction = new EndSessionSuspendAction(navigator);
        DatePickerAction leadRefreshedAction = new DatePickerAction(navigator);
        // The ViewModelDependencies comes second and endSessionAction third, then the use cases
        // and UserPreferences. The cancel, offer-confirmed and lead-refreshed actions follow, and
        // suspendTransform, tracker and dispatcher close the list.
        return new BookingViewModel(application, tripRepository, endSessionAction, bookingRepository,
                paymentRepository, vehicleRepository, locationRepository, notificationRepository, profileRepository,
                authRepository, tripInfoUseCase, chatRepository, cancelReasonAction, offerConfirmedAction,
                leadRefreshedAction, suspendTransform, tracker, dispatcher);
    }

    /**
     * locationTracker and mockTracker are both ResourceProvider, so the constructor tells them
     * apart only by position: locationTracker goes second and mockTracker third.
     */
    public static RouteViewModel provideRouteViewModel(FragmentScopeModule module, Application application,
            ResourceProvider locationTracker, ResourceProvider mockTracker, RideRepository repository,
            EventDispatcher dispatcher, DriverFlowNavigator navigator, BookingDetailsSource mapper,
            DoubleFormatter amountFormatter) {
        Objects.requireNonNull(module);
        Preconditions.checkNotNull(application, "application");
        // Seven actions are built, each from the same DriverFlowNavigator. The constructor takes
        // them in a different order from their creation, with mapper placed among them.
        DriverEndRouteAction driverEndRouteAction = new DriverEndRouteAction(navigator);
        UpdateElnoViaStepRef updateElnoViaStepRef = new UpdateElnoViaStepRef(navigator);
        GoToAssigningDriverRef goToAssigningDriverRef = new GoToAssigningDriverRef(navigator);
        GoToWaitingConfirmationRef goToWaitingConfirmationRef = new GoToWaitingConfirmationRef(navigator);
        GoToRideRatingRef goToRideRatingRef = new GoToRideRatingRef(navigator);
        GoToDriverDetailsRef goToDriverDetailsRef = new GoToDriverDetailsRef(navigator);
        StoreAction storeAction = new StoreAction(navigator);
        // amountFormatter comes right after dispatcher and before all the actions.
        return new RouteViewModel(application, locationTracker, mockTracker, repository, dispatcher, amountFormatter,
                driverEndRouteAction, updateElnoViaStepRef, goToRideRatingRef, mapper, goToAssigningDriverRef,
                goToWaitingConfirmationRef, storeAction, goToDriverDetailsRef);
    }
}
