package di;

import android.app.Application;

import androidx.activity.ComponentActivity;
import androidx.lifecycle.ViewModelStore;

import java.util.Objects;

import bindings.ActivityScopeModule;
import app.booking.bindings.BookingViewModelProviderB;
import bindings.DisplayInstanceChangedAction;
import bindings.CaltaRixDismissedRef;
import bindings.CaltaRixSubmittedRef;
import bindings.CaltaRixSubmittedRefB;
import bindings.FragmentScopeModule;
import bindings.InvoiceTimePickerAction;
import app.booking.bindings.PickupAddressDismissedAction;
import app.booking.bindings.PickupAddressSetAction;
import bindings.PickupCreateFavouriteAction;
import bindings.PickupFavouriteActionsAction;
import bindings.ServiceScopeModule;
import bookingdate.GetBookingDateUseCase;
import bookingflight.GetBookingFlightInfoUseCase;
import cache.ValueCache;
import checks.Preconditions;
import core.ModuleBase;
import booking.delivery.DeliveryOrderViewModelImpl;
import driver.DriverFlowNavigator;
import email.EmailValidator;
import tracking.EventDispatcher;
import exporting.NotificationSource;
import features.InvoiceDataSource;
import features.MenuNavigator;
import flightinfo.SaveFlightInfoUseCase;
import app.format.TimeFormatter;
import provider.ActivityProvider;
import invoice.InvoiceViewModel;
import lazyvalue.WrappedProvider;
import lazyvalue.WrappedValue;
import menu.MenuViewModel;
import messaging.InboxRepository;
import navigation.AddressFlowNavigator;
import navigation.BookingFlowNavigator;
import notificationmapping.NotificationMapper;
import notificationsource.NotificationDataSource;
import app.offer.OfferViewModelImpl;
import orderdetail.BookingSummaryViewModel;
import orderdetailmapping.OrderDetailMapper;
import orderdetailsource.OrderDetailDataSource;
import orderdetailtracking.OrderDetailTracker;
import searchtracking.SearchTracker;
import validation.FlightInfoValidator;
import app.di.ViewModelFactory;

/**
 * Holds the inbox, menu, invoice and booking-summary providers.
 */
public final class InvoiceModule implements ModuleBase {
    public static InboxRepository provideInboxRepository(ServiceScopeModule module, Application application,
            DriverFlowNavigator navigator, NotificationSource repository, EventDispatcher dispatcher) {
        Objects.requireNonNull(module);
        Preconditions.checkNotNull(application, "application");
        // A single DisplayInstanceChangedAction wraps the navigator. This binding is in service
        // scope.
        return new InboxRepository(application, new DisplayInstanceChangedAction(navigator), repository, dispatcher);
    }

    public static MenuViewModel provideNotificationRepository(ViewModelScopeModule module, Application application,
            NotificationDataSource notificationsRepository, NotificationMapper mapper, EventDispatcher dispatcher,
            MenuNavigator navigator, SearchTracker pickupDateFormatter) {
        Objects.requireNonNull(module);
        Preconditions.checkNotNull(application, "application");
        // pickupDateFormatter, a SearchTracker, is passed before navigator, the reverse of the
        // parameter order.
        return new MenuViewModel(application, notificationsRepository, mapper, dispatcher, pickupDateFormatter,
                navigator);
    }

    public static InvoiceViewModel provideInvoiceViewModel(ActivityScopeModule module, Application application,
            TimeFormatter dateFormatter, EmailValidator emailValidator, SaveFlightInfoUseCase paymentRepository,
            GetBookingDateUseCase cardDataRepository, GetBookingFlightInfoUseCase currencySelector,
            InvoiceDataSource addressRepository, EventDispatcher dispatcher, AddressFlowNavigator addressFlowNavigator,
            ViewModelFactory viewModelFactory, ActivityProvider activityProvider,
            FlightInfoValidator flightInfoValidator) {
        Objects.requireNonNull(module);
        Preconditions.checkNotNull(application, "application");
        ComponentActivity activity = activityProvider.getActivity();
        // When there is no activity, the provider receives a null store.
        ViewModelStore viewModelStore = activity == null ? null : activity.getViewModelStore();
        WrappedProvider offerViewModelProvider =
                ValueCache.cache(new BookingViewModelProviderB(viewModelStore, viewModelFactory));
        InvoiceTimePickerAction timePickerAction = new InvoiceTimePickerAction(addressFlowNavigator);
        // The cast to WrappedValue happens once. getValue() is then called twice, once for each
        // submitted ref. Whether both calls return the same object depends on ValueCache.
        WrappedValue offerViewModelValue = (WrappedValue) offerViewModelProvider;
        CaltaRixSubmittedRef caltaRixSubmittedRef =
                new CaltaRixSubmittedRef((OfferViewModelImpl) offerViewModelValue.getValue());
        CaltaRixSubmittedRefB caltaRixSubmittedRefB =
                new CaltaRixSubmittedRefB((OfferViewModelImpl) offerViewModelValue.getValue());
        // Only the submitted refs hold the offer view model. The time-picker and dismissed refs
        // use the navigator.
        CaltaRixDismissedRef caltaRixDismissedRef = new CaltaRixDismissedRef(addressFlowNavigator);
        return new InvoiceViewModel(application, dateFormatter, emailValidator, currencySelector, cardDataRepository,
                paymentRepository, addressRepository, timePickerAction, caltaRixSubmittedRef,
                caltaRixSubmittedRefB, caltaRixDismissedRef, dispatcher, flightInfoValidator);
    }

    /**
     * deliveryOrderViewModel is checked for null up front because PickupAddressSetAction keeps it.
     * The other three actions need only the navigator.
     */
    public static BookingSummaryViewModel provideBookingViewModel(FragmentScopeModule module, Application application,
            OrderDetailDataSource repository, OrderDetailMapper tripMapper, OrderDetailTracker tracker,
            EventDispatcher dispatcher, DeliveryOrderViewModelImpl deliveryOrderViewModel,
            BookingFlowNavigator addressFlowNavigator) {
        Objects.requireNonNull(module);
        Preconditions.checkNotNull(application, "application");
        Preconditions.checkNotNull(deliveryOrderViewModel, "deliveryOrderViewModel");
        PickupAddressDismissedAction addressDismissedAction = new PickupAddressDismissedAction(addressFlowNavigator);
        PickupAddressSetAction addressSetAction = new PickupAddressSetAction(deliveryOrderViewModel);
        PickupCreateFavouriteAction createFavouriteAction = new PickupCreateFavouriteAction(addressFlowNavigator);
        PickupFavouriteActionsAction favouriteActionsAction = new PickupFavouriteActionsAction(addressFlowNavigator);
        return new BookingSummaryViewModel(application, repository, tripMapper, addressDismissedAction,
                createFavouriteAction, favouriteActionsAction, dispatcher, tracker, addressSetAction);
    }
}
