/*
 * Supplies a promo store and builds the add-card view model and the payment authorization view
 * model. The add-card factory resolves a PaymentMethodsViewModel through the current activity's
 * ViewModelStore, not an offer view model as in ServiceModuleM, and binds the
 * payment-method-updated callback to it. The authorization factory wraps one BookingScreenView in
 * four callbacks, all passed through raw Function1 casts. Constructors take their arguments by
 * position, so keep the slot order when editing.
 */
package app.module;

import android.app.Application;

import androidx.activity.ComponentActivity;
import androidx.lifecycle.ViewModelStore;

import provider.ActivityProvider;
import tracking.EventDispatcher;
import cardnumber.CardNumberLimits;
import app.paymentauth.PaymentAuthDetailsViewModel;
import countrydetails.CountryDetailsProvider;
import navigation.AddressFlowNavigator;
import bookingstatus.BookingStatusSource;
import gp.PromoStore;
import gy.e_2;
import preauth.PreAuthUseCase;
import presentation.view.BookingScreenView;
import payment.PaymentUseCase;
import validation.CardValidator;
import booking.BookingUseCase;
import ov.h_2;
import ov.n_2;
import app.di.ViewModelFactory;
import repository.PaymentRepository;
import payments.carddetail.AddCardViewModel;
import settings.SettingsStore;

import usecase.SaveCardUseCase;
import app.payment.viewmodel.PaymentMethodsViewModel;

import app.booking.bindings.ViewModelServiceModule2;
import app.booking.bindings.PaymentMethodRepositoryLazy;
import app.booking.bindings.BookingConfirmedAction;
import app.booking.bindings.PaymentAuthorizationDismissedAction;
import app.booking.bindings.PaymentAuthorizationDismissedRouteAction;
import app.booking.bindings.PaymentAuthorizationDismissedFlowAction;
import app.booking.bindings.CoreServiceModule;
import app.booking.bindings.XdPaymentMethodUpdatedRef;
import app.booking.bindings.EditCardDismissedRef;

public final class ServiceModuleN implements ev.d_2 {

    /**
     * The parameters match ServiceModuleM's add-card factory, and so does the argument order, with
     * promoRepository after profileRepository. Only the resolved view model and the two callback
     * classes differ.
     */
    public static AddCardViewModel createViewModelService(
            ViewModelServiceModule2 viewModelServiceModule,
            Application application,
            SaveCardUseCase promoRepository,
            PaymentRepository loyaltyRepository,
            CardValidator receiptRepository,
            CardNumberLimits contactRepository,
            SettingsStore receiptSettings,
            EventDispatcher eventDispatcher,
            CountryDetailsProvider profileRepository,
            ViewModelFactory factory,
            ActivityProvider activityProvider,
            AddressFlowNavigator flowNavigator, String cardId) {
        ComponentActivity componentActivity = activityProvider.getActivity();
        // With no activity, the store is null, and PaymentMethodRepositoryLazy is given that null.
        ViewModelStore viewModelStore = componentActivity == null ? null : componentActivity.getViewModelStore();
        h_2 lazy = e_2.l(new PaymentMethodRepositoryLazy(viewModelStore, factory));
        // getValue() runs during this call. A value that is not a PaymentMethodsViewModel throws
        // ClassCastException before AddCardViewModel is built.
        XdPaymentMethodUpdatedRef xdPaymentMethodUpdatedRef = new XdPaymentMethodUpdatedRef(((PaymentMethodsViewModel) ((n_2) lazy).getValue()));
        EditCardDismissedRef editCardDismissedRef = new EditCardDismissedRef(flowNavigator);
        return new AddCardViewModel(application, loyaltyRepository, receiptRepository, contactRepository, receiptSettings, profileRepository, promoRepository, eventDispatcher, cardId, xdPaymentMethodUpdatedRef, editCardDismissedRef);
    }

    /**
     * Returns a new f.ArrayUtils on every call, typed as PromoStore.
     */
    public static PromoStore createDefaultStore(DefaultModule defaultModule) {
        return new f.ArrayUtils();
    }

    /**
     * Unlike ServiceModuleG, all four callbacks wrap a BookingScreenView, and all four are cast,
     * including the last one.
     */
    public static PaymentAuthDetailsViewModel createCoreService(
            CoreServiceModule coreServiceModule,
            Application application,
            BookingUseCase rideRepository,
            PaymentUseCase rideHistoryRepository,
            PreAuthUseCase paymentRepository,
            BookingStatusSource driverRepository,
            BookingScreenView bookingScreenView,
            EventDispatcher eventDispatcher) {
        // The creation order matches the order of the constructor's callback slots, which sit
        // between driverRepository and eventDispatcher.
        BookingConfirmedAction bookingConfirmedAction = new BookingConfirmedAction(bookingScreenView);
        PaymentAuthorizationDismissedAction paymentAuthorizationDismissedAction = new PaymentAuthorizationDismissedAction(bookingScreenView);
        PaymentAuthorizationDismissedRouteAction paymentAuthorizationDismissedRouteAction = new PaymentAuthorizationDismissedRouteAction(bookingScreenView);
        PaymentAuthorizationDismissedFlowAction paymentAuthorizationDismissedFlowAction = new PaymentAuthorizationDismissedFlowAction(bookingScreenView);
        return new PaymentAuthDetailsViewModel(
                application,
                rideRepository,
                rideHistoryRepository,
                paymentRepository,
                driverRepository,
                // Java sees these suspend () -> Any? actions as other types than the suspend () -> Unit the
                // view model takes: they are handed on raw.
                (kotlin.jvm.functions.Function1) bookingConfirmedAction,
                (kotlin.jvm.functions.Function1) paymentAuthorizationDismissedAction,
                (kotlin.jvm.functions.Function1) paymentAuthorizationDismissedRouteAction,
                (kotlin.jvm.functions.Function1) paymentAuthorizationDismissedFlowAction,
                eventDispatcher);
    }

}
