/*
 * Builds an inbox repository and three view models from static methods that each require their
 * scope module and check the Application, then wrap navigators or view models in action objects
 * before one constructor call. The invoice method reads an offer view model from the current
 * activity's ViewModelStore through a ValueCache-wrapped BookingViewModelProviderB, and both
 * submit refs receive it. The pickup search method takes the delivery order view model directly,
 * checks it for null and binds it to the address-set action. Nothing is stored between calls.
 */
package di;

import android.app.Application;

import androidx.activity.ComponentActivity;
import androidx.lifecycle.ViewModelStore;

import java.util.Objects;

import bindings.ActivityScopeModule;
import app.booking.bindings.BookingViewModelProviderB;
import bindings.DisplayInstanceChangedAction;
import app.booking.bindings.FoCaltaRixDismissedRef;
import app.booking.bindings.PdCaltaRixSubmittedRef;
import app.booking.bindings.PdCaltaRixSubmittedRefB;
import bindings.FragmentScopeModule;
import bindings.InvoiceTimePickerAction;
import app.booking.bindings.PickupAddressDismissedAction;
import app.booking.bindings.PickupAddressSetAction;
import app.booking.bindings.CreateFavouriteAction;
import app.booking.bindings.FavouriteActionsAction;
import bindings.ServiceScopeModule;
import bookingdate.GetBookingDateUseCase;
import bookinginfo.GetBookingFlightInfoUseCase;
import cache.ValueCache;
import checks.Preconditions;
import core.ModuleBase;
import booking.delivery.DeliveryOrderViewModelImpl;
import driver.DriverFlowNavigator;
import flightnumber.GetValidatedFlightNumberUseCase;
import tracking.EventDispatcher;
import exporting.NotificationSource;
import kotlinx.coroutines.flow.MutableSharedFlow;
import navigation.MenuNavigator;
import saveflight.SaveFlightInfoUseCase;
import app.format.TimeFormatter;
import provider.ActivityProvider;
import invoice.InvoiceViewModel;
import lazyvalue.WrappedProvider;
import lazyvalue.WrappedValue;
import menu.MenuViewModel;
import messaging.InboxRepository;
import navigation.AddressFlowNavigator;
import navigation.BookingFlowNavigator;
import profile.ProfileRepository;
import features.FeatureFlag;
import app.offer.OfferViewModelImpl;
import com.belronex.passengerapp.presentation.address.search.PickupAddressSearchViewModel;
import pn.BookingAddressUpdater;
import app.address.AddressSearch;
import coupons.CouponsFlag;
import validation.FlightInfoValidator;
import app.di.ViewModelFactory;

public final class InvoiceModule implements ModuleBase {
    /**
     * The parameter named repository is a NotificationSource, and it goes between the display
     * action and the dispatcher.
     */
    public static InboxRepository provideInboxRepository(ServiceScopeModule module, Application application,
            DriverFlowNavigator navigator, NotificationSource repository, EventDispatcher dispatcher) {
        Objects.requireNonNull(module);
        Preconditions.checkNotNull(application, "application");
        return new InboxRepository(application, new DisplayInstanceChangedAction(navigator), repository, dispatcher);
    }

    /**
     * Returns a MenuViewModel. mapper is a FeatureFlag and pickupDateFormatter a CouponsFlag, both
     * of Boolean, and they are passed last in that order.
     */
    public static MenuViewModel provideNotificationRepository(ViewModelScopeModule module, Application application,
            ProfileRepository notificationsRepository, FeatureFlag<Boolean> mapper, EventDispatcher dispatcher,
            MenuNavigator navigator, CouponsFlag<Boolean> pickupDateFormatter) {
        Objects.requireNonNull(module);
        Preconditions.checkNotNull(application, "application");
        // navigator goes first, the profiles, dispatcher and the two feature flags after it.
        return new MenuViewModel(application, navigator, notificationsRepository, dispatcher, mapper,
                pickupDateFormatter);
    }

    public static InvoiceViewModel provideInvoiceViewModel(ActivityScopeModule module, Application application,
            TimeFormatter dateFormatter, GetValidatedFlightNumberUseCase emailValidator, SaveFlightInfoUseCase paymentRepository,
            GetBookingDateUseCase cardDataRepository, GetBookingFlightInfoUseCase currencySelector,
            MutableSharedFlow<Boolean> addressRepository, EventDispatcher dispatcher, AddressFlowNavigator addressFlowNavigator,
            ViewModelFactory viewModelFactory, ActivityProvider activityProvider,
            FlightInfoValidator flightInfoValidator) {
        Objects.requireNonNull(module);
        Preconditions.checkNotNull(application, "application");
        ComponentActivity activity = activityProvider.getActivity();
        // With no activity the store is null, and it is passed to the provider unchanged.
        ViewModelStore viewModelStore = activity == null ? null : activity.getViewModelStore();
        WrappedProvider offerViewModelProvider =
                ValueCache.cache(new BookingViewModelProviderB(viewModelStore, viewModelFactory));
        InvoiceTimePickerAction timePickerAction = new InvoiceTimePickerAction(addressFlowNavigator);
        // The cached provider is cast once to WrappedValue and read twice below, so both submit
        // refs get their value through the same wrapper.
        WrappedValue offerViewModelValue = (WrappedValue) offerViewModelProvider;
        // Each getValue result must be an OfferViewModelImpl, or the cast throws
        // ClassCastException while this method runs.
        PdCaltaRixSubmittedRef caltaRixSubmittedRef =
                new PdCaltaRixSubmittedRef((OfferViewModelImpl) offerViewModelValue.getValue());
        PdCaltaRixSubmittedRefB caltaRixSubmittedRefB =
                new PdCaltaRixSubmittedRefB((OfferViewModelImpl) offerViewModelValue.getValue());
        FoCaltaRixDismissedRef caltaRixDismissedRef = new FoCaltaRixDismissedRef(addressFlowNavigator);
        // The order differs from the parameter list: currencySelector comes before
        // cardDataRepository and paymentRepository. The MutableSharedFlow named addressRepository
        // follows them, ahead of the actions.
        return new InvoiceViewModel(application, dateFormatter, emailValidator, currencySelector, cardDataRepository,
                paymentRepository, addressRepository, timePickerAction, caltaRixSubmittedRef,
                caltaRixSubmittedRefB, caltaRixDismissedRef, dispatcher, flightInfoValidator);
    }

    /**
     * The dismissed action and both favourite actions wrap the BookingFlowNavigator, and only the
     * address-set action holds the delivery order view model.
     */
    public static PickupAddressSearchViewModel provideBookingViewModel(FragmentScopeModule module, Application application,
            AddressSearch repository, BookingAddressUpdater tripMapper,
            EventDispatcher dispatcher, DeliveryOrderViewModelImpl deliveryOrderViewModel,
            BookingFlowNavigator addressFlowNavigator) {
        Objects.requireNonNull(module);
        Preconditions.checkNotNull(application, "application");
        // Checked before PickupAddressSetAction takes it, so a null fails here.
        Preconditions.checkNotNull(deliveryOrderViewModel, "deliveryOrderViewModel");
        PickupAddressDismissedAction addressDismissedAction = new PickupAddressDismissedAction(addressFlowNavigator);
        PickupAddressSetAction addressSetAction = new PickupAddressSetAction(deliveryOrderViewModel);
        CreateFavouriteAction createFavouriteAction = new CreateFavouriteAction(addressFlowNavigator);
        FavouriteActionsAction favouriteActionsAction = new FavouriteActionsAction(addressFlowNavigator);
        return new PickupAddressSearchViewModel(application, repository, tripMapper, addressDismissedAction,
                createFavouriteAction, favouriteActionsAction, dispatcher, addressSetAction);
    }
}
