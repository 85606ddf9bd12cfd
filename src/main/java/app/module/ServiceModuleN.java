package app.module;

import android.app.Application;

import androidx.activity.ComponentActivity;
import androidx.lifecycle.ViewModelStore;

import provider.ActivityProvider;
import tracking.EventDispatcher;
import ep.ContactRepository;
import fe.EditCardViewModel;
import fk.ProfileRepository;
import navigation.AddressFlowNavigator;
import gk.DriverRepository;
import gp.PromoStore;
import gy.e_2;
import ij.PaymentRepository;
import presentation.view.BookingScreenView;
import nj.RideHistoryRepository;
import nl.ReceiptRepository;
import oj.RideRepository;
import ov.h_2;
import ov.n_2;
import app.di.ViewModelFactory;
import ql.LoyaltyRepository;
import rl.ReceiptSettings;
import td.ReceiptDetailViewModel;
import um.PromoRepository;
import xd.PaymentMethodRepository;

import app.booking.bindings.ViewModelServiceModule2;
import app.booking.bindings.XdViewModelLazy;
import app.booking.bindings.BookingConfirmedAction;
import app.booking.bindings.PaymentAuthorizationDismissedAction;
import app.booking.bindings.PaymentAuthorizationDismissedRouteAction;
import app.booking.bindings.PaymentAuthorizationDismissedFlowAction;
import app.booking.bindings.CoreServiceModule;
import app.booking.bindings.XdPaymentMethodUpdatedRef;
import app.booking.bindings.EditCardDismissedRef;

public final class ServiceModuleN implements ev.d_2 {

    /**
     * Same argument layout as ServiceModuleM's ReceiptViewModel: promoRepository comes after
     * profileRepository. The payment ref here is tied to a stored PaymentMethodRepository instead
     * of an OfferViewModelImpl.
     */
    public static td.ReceiptDetailViewModel createViewModelService(
            ViewModelServiceModule2 viewModelServiceModule,
            Application application,
            PromoRepository promoRepository,
            LoyaltyRepository loyaltyRepository,
            ReceiptRepository receiptRepository,
            ContactRepository contactRepository,
            ReceiptSettings receiptSettings,
            EventDispatcher eventDispatcher,
            ProfileRepository profileRepository,
            ViewModelFactory factory,
            ActivityProvider activityProvider,
            AddressFlowNavigator flowNavigator) {
        ComponentActivity componentActivity = activityProvider.getActivity();
        // Null when no activity is current; passed to XdViewModelLazy unchecked.
        ViewModelStore viewModelStore = componentActivity == null ? null : componentActivity.getViewModelStore();
        h_2 lazy = e_2.l(new XdViewModelLazy(viewModelStore, factory));
        // Read immediately, and the value must be a PaymentMethodRepository or the cast throws
        // ClassCastException while this view model is still being built.
        XdPaymentMethodUpdatedRef xdPaymentMethodUpdatedRef = new XdPaymentMethodUpdatedRef(((PaymentMethodRepository) ((n_2) lazy).getValue()));
        EditCardDismissedRef editCardDismissedRef = new EditCardDismissedRef(flowNavigator);
        return new ReceiptDetailViewModel(application, loyaltyRepository, receiptRepository, contactRepository, receiptSettings, profileRepository, promoRepository, eventDispatcher, xdPaymentMethodUpdatedRef, editCardDismissedRef);
    }

    /**
     * Each call returns a new f.ArrayUtils as the PromoStore.
     */
    public static PromoStore createDefaultStore(DefaultModule defaultModule) {
        return new f.ArrayUtils();
    }

    /**
     * The four actions wrap bookingScreenView and keep their creation order in the constructor
     * call. The three dismissed actions are distinct types, so each must stay in its own slot.
     */
    public static EditCardViewModel createCoreService(
            CoreServiceModule coreServiceModule,
            Application application,
            RideRepository rideRepository,
            RideHistoryRepository rideHistoryRepository,
            PaymentRepository paymentRepository,
            DriverRepository driverRepository,
            BookingScreenView bookingScreenView,
            EventDispatcher eventDispatcher) {
        BookingConfirmedAction bookingConfirmedAction = new BookingConfirmedAction(bookingScreenView);
        PaymentAuthorizationDismissedAction paymentAuthorizationDismissedAction = new PaymentAuthorizationDismissedAction(bookingScreenView);
        PaymentAuthorizationDismissedRouteAction paymentAuthorizationDismissedRouteAction = new PaymentAuthorizationDismissedRouteAction(bookingScreenView);
        PaymentAuthorizationDismissedFlowAction paymentAuthorizationDismissedFlowAction = new PaymentAuthorizationDismissedFlowAction(bookingScreenView);
        return new EditCardViewModel(
                application,
                rideRepository,
                rideHistoryRepository,
                paymentRepository,
                driverRepository,
                bookingConfirmedAction,
                paymentAuthorizationDismissedAction,
                paymentAuthorizationDismissedRouteAction,
                paymentAuthorizationDismissedFlowAction,
                eventDispatcher);
    }

}
