/*
 * Builds three view models for dependency injection, each from a static method that requires its
 * scope module object and checks the Application before calling one constructor. Two of the
 * methods first reach a view model held by the current activity. The ActivityProvider gives the
 * activity, and its ViewModelStore and the ViewModelFactory go into a provider wrapped by
 * ValueCache.cache. The wrapped value is then read at once, cast, and handed to an action object.
 * The alert method only wraps the BookingFlowNavigator in time and date picker actions.
 */
package di;

import android.app.Application;

import androidx.activity.ComponentActivity;
import androidx.lifecycle.ViewModelStore;

import java.util.Objects;

import alert.AlertViewModel;
import alertstore.AlertStore;
import bindings.ActivityScopeModule;
import app.booking.bindings.BookingDetailsViewModelProvider;
import app.booking.bindings.CustomFieldsDismissedAction;
import app.booking.bindings.CustomFieldsSubmittedAction;
import bindings.FragmentScopeModule;
import app.booking.bindings.ScreenViewModelProvider;
import app.booking.details.BookingDetailsViewModel;
import cache.ValueCache;
import checks.Preconditions;
import core.ModuleBase;
import tracking.EventDispatcher;
import provider.ActivityProvider;
import lazyvalue.WrappedProvider;
import lazyvalue.WrappedValue;
import navigation.AddressFlowNavigator;
import navigation.BookingFlowNavigator;
import app.offer.OfferViewModelImpl;
import app.pickupaddress.PickupAddressViewModel;
import app.address.AddressViewModel;
import app.booking.bindings.DatePickerAction;
import app.booking.bindings.TimePickerAction;
import schedule.ScheduleRepository;
import tripnotify.TripNotifier;
import tripscreen.TripViewModel;
import tripsearch.TripSearchRepository;
import app.di.ViewModelFactory;

public final class ActivityViewModelModule implements ModuleBase {
    /**
     * Gives the trip view model a submit action bound to the offer view model found in the
     * activity store, and a dismiss action bound to the address flow navigator.
     */
    public static TripViewModel provideTripViewModel(ActivityScopeModule module, Application application,
            TripSearchRepository tripSearchRepository, ScheduleRepository scheduleRepository,
            EventDispatcher dispatcher, TripNotifier tripNotifier, AddressFlowNavigator addressFlowNavigator,
            ViewModelFactory viewModelFactory, ActivityProvider activityProvider) {
        // The module is only checked and not used further, so a null module throws
        // NullPointerException before anything is built.
        Objects.requireNonNull(module);
        Preconditions.checkNotNull(application, "application");
        // With no current activity the store stays null, and that null is what
        // ScreenViewModelProvider receives.
        ComponentActivity activity = activityProvider.getActivity();
        ViewModelStore viewModelStore = activity == null ? null : activity.getViewModelStore();
        // The shared view model is looked up lazily from the activity's store.
        WrappedProvider additionalServicesViewModelProvider =
                ValueCache.cache(new ScreenViewModelProvider(viewModelStore, viewModelFactory));
        // getValue runs inside this method, so the store lookup happens when the trip view model
        // is built. The cast throws ClassCastException if the value is not an OfferViewModelImpl.
        return new TripViewModel(application, tripSearchRepository, scheduleRepository, dispatcher, tripNotifier,
                new CustomFieldsSubmittedAction(
                        (OfferViewModelImpl) ((WrappedValue) additionalServicesViewModelProvider).getValue()),
                new CustomFieldsDismissedAction(addressFlowNavigator));
    }

    public static AlertViewModel provideAlertViewModel(ViewModelScopeModule module, Application application,
            BookingFlowNavigator bookingFlowNavigator, AlertStore store, EventDispatcher dispatcher) {
        Objects.requireNonNull(module);
        Preconditions.checkNotNull(application, "application");
        // Both picker actions wrap the same navigator instance, and the time picker goes before
        // the date picker in the constructor.
        return new AlertViewModel(application, new TimePickerAction(bookingFlowNavigator),
                new DatePickerAction(bookingFlowNavigator), store, dispatcher);
    }

    public static PickupAddressViewModel provideProfileViewModel(FragmentScopeModule module, Application application,
            ActivityProvider activityProvider, ViewModelFactory viewModelFactory,
            AddressViewModel pickupAddressSource, EventDispatcher dispatcher) {
        Objects.requireNonNull(module);
        Preconditions.checkNotNull(application, "application");
        ComponentActivity activity = activityProvider.getActivity();
        ViewModelStore viewModelStore = activity == null ? null : activity.getViewModelStore();
        // Same store lookup as in provideTripViewModel, but through
        // BookingDetailsViewModelProvider, whose value must be a BookingDetailsViewModel for the
        // cast below to pass.
        WrappedProvider bookingDetailsViewModelProvider =
                ValueCache.cache(new BookingDetailsViewModelProvider(viewModelStore, viewModelFactory));
        return new PickupAddressViewModel(application,
                (BookingDetailsViewModel) ((WrappedValue) bookingDetailsViewModelProvider).getValue(),
                pickupAddressSource, dispatcher);
    }
}
