/*
 * Supplies a code validator and builds the booking screen view model and the trip view model. The
 * booking screen factory matches the one in ServiceModuleE but binds offer selection to a
 * DestinationViewModel resolved through the current activity's ViewModelStore. The trip factory
 * wraps one DriverFlowNavigator in three call-related callbacks. Every constructor receives its
 * arguments by position.
 */
package app.module;

import android.app.Application;

import androidx.activity.ComponentActivity;
import androidx.lifecycle.ViewModelStore;

import app.format.DoubleFormatter;
import app.format.IntegerFormatter;
import fare.FareFormatter;
import provider.ActivityProvider;
import tracking.EventDispatcher;
import validation.CodeValidator;
import navigation.AddressFlowNavigator;
import app.repository.RideRepository;
import gy.e_2;
import app.dorlevan.BookingScreenViewModel;
import destination.DestinationViewModel;
import currentoffer.CurrentOfferRepository;
import bookingdate.GetBookingDateUseCase;
import offers.OffersRepository;
import driver.DriverFlowNavigator;
import fleet.VehiclesRepository;
import driver.FetchDriverUseCase;
import ov.h_2;
import ov.n_2;
import app.di.ViewModelFactory;
import te.TripViewModel;
import offerrepository.OfferRepository;

import app.booking.bindings.CallSupportRef;
import app.booking.bindings.CallDriverAction;
import app.booking.bindings.CallDismissedAction;
import app.booking.bindings.OfferSelectedAction2;
import app.booking.bindings.OfferListDismissedAction2;
import app.booking.bindings.OfferViewModelProviderSecond;
import app.booking.bindings.ViewModelServiceModule;
import app.booking.bindings.CoreServiceModule;

public final class ServiceModuleJ implements ev.d_2 {

    /**
     * A new CodeValidator is created on every call.
     */
    public static CodeValidator createDefault(DefaultModule defaultModule) {
        return new CodeValidator();
    }

    /**
     * formatter, formatter2 and formatter3 are a FareFormatter, an IntegerFormatter and a
     * DoubleFormatter. Because their types differ, the compiler checks their order, unlike the
     * slots that share a type.
     */
    public static BookingScreenViewModel createViewModelService(CoreServiceModule coreServiceModule, Application application, EventDispatcher eventDispatcher, VehiclesRepository vehicleDataSource, CurrentOfferRepository vehicleStore, OffersRepository vehicleDetailsRepository, FetchDriverUseCase vehicleRepository, GetBookingDateUseCase getBookingDateUseCase, OfferRepository offerRepository, FareFormatter formatter, IntegerFormatter formatter2, DoubleFormatter formatter3, AddressFlowNavigator flowNavigator, ViewModelFactory factory, ActivityProvider activityProvider) {
        ComponentActivity componentActivity = activityProvider.getActivity();
        // When getActivity() returns null, the provider receives a null store.
        ViewModelStore viewModelStore = componentActivity == null ? null : componentActivity.getViewModelStore();
        h_2 lazy = e_2.l(new OfferViewModelProviderSecond(viewModelStore, factory));
        // getValue() runs during this call and must yield a DestinationViewModel, or the cast
        // throws ClassCastException.
        OfferSelectedAction2 offerSelectedAction2 = new OfferSelectedAction2(((DestinationViewModel) ((n_2) lazy).getValue()));
        OfferListDismissedAction2 offerListDismissedAction2 = new OfferListDismissedAction2(flowNavigator);
        return new BookingScreenViewModel(application, eventDispatcher, vehicleDataSource, vehicleStore, vehicleDetailsRepository, vehicleRepository, getBookingDateUseCase, offerRepository, formatter, formatter2, formatter3, offerSelectedAction2, offerListDismissedAction2);
    }

    /**
     * Builds TripViewModel from a ViewModelServiceModule. The three callbacks all wrap the same
     * DriverFlowNavigator and go last, in creation order.
     */
    public static TripViewModel createCoreService(ViewModelServiceModule viewModelServiceModule, Application application, RideRepository driverRepository, EventDispatcher eventDispatcher, DriverFlowNavigator flowNavigator) {
        CallSupportRef callSupportRef = new CallSupportRef(flowNavigator);
        CallDriverAction callDriverAction = new CallDriverAction(flowNavigator);
        CallDismissedAction callDismissedAction = new CallDismissedAction(flowNavigator);
        return new TripViewModel(application, driverRepository, eventDispatcher, callSupportRef, callDriverAction, callDismissedAction);
    }

}
