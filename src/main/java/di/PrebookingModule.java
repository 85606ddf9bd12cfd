/*
 * Builds a schedule view model, a cancellation view model, a card view model and a destination
 * address search view model. Each static method requires its scope module and checks the
 * Application. Two of the methods read a view model from the current activity's ViewModelStore
 * through a provider wrapped by ValueCache.cache, cast it at once and hand it to an action. The
 * search method binds the injected DestinationViewModel to its address-set action after a null
 * check. Every call builds fresh action objects and keeps no state.
 */
package di;

import android.app.Application;

import androidx.activity.ComponentActivity;
import androidx.lifecycle.ViewModelStore;

import java.util.Objects;

import app.cancellation.CancellationRepository;
import bindings.ActivityScopeModule;
import app.booking.bindings.BookingViewModelLoader;
import app.booking.bindings.DestinationAddressSetAction;
import app.booking.bindings.GoToPrebookingCustomCancellationRef;
import app.booking.bindings.OnBookingConfirmationDismissedRef;
import bindings.FragmentScopeModule;
import app.booking.bindings.EditCardDismissedAction;
import app.booking.bindings.BePaymentMethodUpdatedRef;
import app.booking.bindings.DateDismissedAction;
import bindings.ScheduleDatePickerAction;
import app.booking.bindings.DateSelectedAction;
import bindings.ScheduleTimePickerAction;
import bindings.ServiceScopeModule;
import app.booking.bindings.ViewModelStoreGetter;
import bookingdate.GetBookingDateUseCase;
import presentation.view.BookingScreenView;
import cache.ValueCache;
import checks.Preconditions;
import core.ModuleBase;
import booking.delivery.DeliveryOrderViewModelImpl;
import tracking.EventDispatcher;
import cardnumber.CardNumberLimits;
import app.format.TimeFormatter;
import provider.ActivityProvider;
import lazyvalue.WrappedProvider;
import lazyvalue.WrappedValue;
import navigation.AddressFlowNavigator;
import navigation.BookingFlowNavigator;
import destination.DestinationViewModel;
import com.belronex.passengerapp.presentation.address.search.DestinationAddressSearchViewModel;
import pn.BookingAddressUpdater;
import app.address.AddressSearch;
import pairing.finalization.PairingFinalizationViewModelImpl;
import validation.CardValidator;
import settings.SettingsStore;
import repository.PaymentRepository;
import usecase.SaveCardUseCase;
import countrydetails.CountryDetailsProvider;
import payments.carddetail.AddCardViewModel;
import app.schedule.viewmodel.ScheduleDeliveryViewModel;
import app.booking.date.SaveDateUseCase;
import app.availability.AvailabilityUseCase;
import app.di.ViewModelFactory;
import id.CancellationViewModel;

public final class PrebookingModule implements ModuleBase {
    /**
     * Although its module is a ServiceScopeModule, this method also reaches the current activity's
     * ViewModelStore to bind the date-selected action.
     */
    public static ScheduleDeliveryViewModel provideSupportViewModel(ServiceScopeModule module,
            Application application, TimeFormatter timeFormatter, TimeFormatter dateFormatter,
            BookingFlowNavigator navigator, GetBookingDateUseCase supportDataSource,
            SaveDateUseCase supportRepository, AvailabilityUseCase supportTracker, EventDispatcher dispatcher,
            ViewModelFactory viewModelFactory, ActivityProvider activityProvider) {
        Objects.requireNonNull(module);
        Preconditions.checkNotNull(application, "application");
        ComponentActivity activity = activityProvider.getActivity();
        // With no activity the store is null, and that null goes to BookingViewModelLoader.
        ViewModelStore viewModelStore = activity == null ? null : activity.getViewModelStore();
        WrappedProvider bookingViewModelLoaderProvider =
                ValueCache.cache(new BookingViewModelLoader(viewModelStore, viewModelFactory));
        // Both picker actions and the dismissed action wrap the same BookingFlowNavigator.
        ScheduleDatePickerAction datePickerAction = new ScheduleDatePickerAction(navigator);
        ScheduleTimePickerAction timePickerAction = new ScheduleTimePickerAction(navigator);
        // getValue runs now, and its value must be a DeliveryOrderViewModelImpl or the cast throws
        // ClassCastException.
        DateSelectedAction dateSelectedAction = new DateSelectedAction(
                (DeliveryOrderViewModelImpl) ((WrappedValue) bookingViewModelLoaderProvider).getValue());
        DateDismissedAction dateDismissedAction = new DateDismissedAction(navigator);
        // timeFormatter and dateFormatter share the TimeFormatter type, so only their position
        // keeps them apart.
        return new ScheduleDeliveryViewModel(application, timeFormatter, dateFormatter, datePickerAction,
                timePickerAction, supportDataSource, supportRepository, supportTracker, dispatcher,
                dateSelectedAction, dateDismissedAction);
    }

    /**
     * Returns a CancellationViewModel. The parameter alertStore is a CancellationRepository, and
     * both refs wrap the same navigator, with the dismissed ref first.
     */
    public static CancellationViewModel provideWalletRepository(ViewModelScopeModule module, Application application,
            AddressFlowNavigator addressFlowNavigator, CancellationRepository alertStore, EventDispatcher dispatcher) {
        Objects.requireNonNull(module);
        Preconditions.checkNotNull(application, "application");
        return new CancellationViewModel(application, new OnBookingConfirmationDismissedRef(addressFlowNavigator),
                new GoToPrebookingCustomCancellationRef(addressFlowNavigator), alertStore, dispatcher);
    }

    /**
     * cardId is forwarded as given, after dispatcher, and bookingScreenView is used only for the
     * dismissed action.
     */
    public static AddCardViewModel provideReviewViewModel(ActivityScopeModule module, Application application,
            SaveCardUseCase transactionRepository, PaymentRepository tripRepository, CardValidator tripMapper,
            CardNumberLimits tripShareMapper, SettingsStore rideRatingDraftCleaner, EventDispatcher dispatcher,
            CountryDetailsProvider tracker, ViewModelFactory viewModelFactory, ActivityProvider activityProvider,
            BookingScreenView bookingScreenView, String cardId) {
        Objects.requireNonNull(module);
        Preconditions.checkNotNull(application, "application");
        ComponentActivity activity = activityProvider.getActivity();
        ViewModelStore viewModelStore = activity == null ? null : activity.getViewModelStore();
        WrappedProvider offerViewModelProvider =
                ValueCache.cache(new ViewModelStoreGetter(viewModelStore, viewModelFactory));
        // transactionRepository, the SaveCardUseCase, goes after tracker, not first as in the
        // parameter list.
        return new AddCardViewModel(application, tripRepository, tripMapper, tripShareMapper, rideRatingDraftCleaner,
                tracker, transactionRepository, dispatcher, cardId,
                new BePaymentMethodUpdatedRef(
                        (PairingFinalizationViewModelImpl) ((WrappedValue) offerViewModelProvider).getValue()),
                new EditCardDismissedAction(bookingScreenView));
    }

    public static DestinationAddressSearchViewModel providePrebookingViewModel(FragmentScopeModule module,
            Application application, AddressSearch repository, BookingAddressUpdater tripMapper,
            DestinationViewModel editPrebookingConfirmationViewModel) {
        Objects.requireNonNull(module);
        Preconditions.checkNotNull(application, "application");
        // The injected DestinationViewModel is checked for null because
        // DestinationAddressSetAction keeps it. The search's favourite rows go through its AddressSearch.
        Preconditions.checkNotNull(editPrebookingConfirmationViewModel, "editPrebookingConfirmationViewModel");
        DestinationAddressSetAction addressSetAction =
                new DestinationAddressSetAction(editPrebookingConfirmationViewModel);
        // Called with only the repository, mapper and address-set action besides the Application,
        // unlike the eight-argument form in ChatModule, so no dispatcher or navigator is given.
        return new DestinationAddressSearchViewModel(application, repository, tripMapper, addressSetAction);
    }
}
