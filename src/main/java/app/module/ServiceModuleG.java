/*
 * Builds the payment authorization view model and the payment methods view model for the booking
 * screen flow. They match the AddressFlowNavigator-based versions built elsewhere but use
 * different callback targets. The authorization callbacks wrap a BookingFlowNavigator. The payment
 * methods callbacks wrap a BookingScreenView, except selection, which is bound to a
 * PairingFinalizationViewModelImpl resolved through the current activity's ViewModelStore during
 * the call. Constructors take their arguments by position, so the order of the callback slots must
 * match what each view model expects.
 */
package app.module;

import android.app.Application;

import androidx.activity.ComponentActivity;
import androidx.lifecycle.ViewModelStore;

import pairing.finalization.PairingFinalizationViewModelImpl;
import provider.ActivityProvider;
import app.payment.viewmodel.PaymentMethodsViewModel;
import domain.paymentmethod.PaymentMethodSetter;
import tracking.EventDispatcher;
import navigation.BookingFlowNavigator;
import bookingstatus.BookingStatusSource;
import gy.e_2;
import app.paymentauth.PaymentAuthDetailsViewModel;
import preauth.PreAuthUseCase;
import providers.ValueProvider;
import presentation.view.BookingScreenView;
import payment.PaymentUseCase;
import booking.BookingUseCase;
import ov.h_2;
import ov.n_2;
import app.di.ViewModelFactory;
import repositories.PaymentMethodsRepository;
import navigation.Navigator;

import app.booking.bindings.DeliveryConfirmedAction;
import app.booking.bindings.PaymentAuthorizationDismissedSuspendA;
import app.booking.bindings.PaymentAuthorizationDismissedSuspendB;
import app.booking.bindings.PaymentAuthorizationErrorAction;
import app.booking.bindings.PaymentSelectedAction;
import app.booking.bindings.PaymentSelectorDismissAction;
import app.booking.bindings.AddCreditCardAction2;
import app.booking.bindings.CreditCardActionsAction2;
import app.booking.bindings.PairingFinalizationViewModelProvider;
import app.booking.bindings.ViewModelServiceModule;
import app.booking.bindings.CoreServiceModule;

public final class ServiceModuleG implements ev.d_2 {

    /**
     * All four actions wrap the same BookingFlowNavigator. The constructor receives them after the
     * four use-case arguments and before eventDispatcher.
     */
    public static PaymentAuthDetailsViewModel createCoreService(
            CoreServiceModule coreServiceModule,
            Application application,
            BookingUseCase rideRepository,
            PaymentUseCase rideHistoryRepository,
            PreAuthUseCase paymentRepository,
            BookingStatusSource driverRepository,
            BookingFlowNavigator bookingFlowNavigator,
            EventDispatcher eventDispatcher) {
        DeliveryConfirmedAction deliveryConfirmedAction = new DeliveryConfirmedAction(bookingFlowNavigator);
        PaymentAuthorizationDismissedSuspendA paymentAuthorizationDismissedSuspendA = new PaymentAuthorizationDismissedSuspendA(bookingFlowNavigator);
        PaymentAuthorizationDismissedSuspendB paymentAuthorizationDismissedSuspendB = new PaymentAuthorizationDismissedSuspendB(bookingFlowNavigator);
        // Unlike the three actions above, this error action is passed without a cast, because its
        // declared type already fits its slot.
        PaymentAuthorizationErrorAction paymentAuthorizationErrorAction = new PaymentAuthorizationErrorAction(bookingFlowNavigator);
        return new PaymentAuthDetailsViewModel(
                application,
                rideRepository,
                rideHistoryRepository,
                paymentRepository,
                driverRepository,
                // Java sees these suspend () -> Any? actions as other types than the suspend () -> Unit the
                // view model takes: they are handed on raw.
                (kotlin.jvm.functions.Function1) deliveryConfirmedAction,
                (kotlin.jvm.functions.Function1) paymentAuthorizationDismissedSuspendA,
                (kotlin.jvm.functions.Function1) paymentAuthorizationDismissedSuspendB,
                paymentAuthorizationErrorAction,
                eventDispatcher);
    }

    /**
     * Takes a BookingScreenView instead of a navigator. viewModelFactory and the activity serve
     * only to resolve the target of the selection callback.
     */
    public static PaymentMethodsViewModel createViewModelService(
            ViewModelServiceModule viewModelServiceModule,
            Application application,
            EventDispatcher eventDispatcher,
            PaymentMethodsRepository paymentMethodsDataSource,
            PaymentMethodSetter paymentMethodSetter,
            Navigator paymentValidator,
            BookingScreenView bookingScreenView,
            ViewModelFactory viewModelFactory,
            ActivityProvider activityProvider,
            ValueProvider<Boolean> paymentCardStore) {
        ComponentActivity componentActivity = activityProvider.getActivity();
        // With no activity, the store is null, and PairingFinalizationViewModelProvider receives
        // that null.
        ViewModelStore viewModelStore = componentActivity == null ? null : componentActivity.getViewModelStore();
        h_2 lazy = e_2.l(new PairingFinalizationViewModelProvider(viewModelStore, viewModelFactory));
        // Reads the value now and casts it to PairingFinalizationViewModelImpl, so payment
        // selection is bound to that view model rather than to an offer view model. Any other type
        // throws here.
        PaymentSelectedAction paymentSelectedAction = new PaymentSelectedAction(((PairingFinalizationViewModelImpl) ((n_2) lazy).getValue()));
        PaymentSelectorDismissAction paymentSelectorDismissAction = new PaymentSelectorDismissAction(bookingScreenView);
        AddCreditCardAction2 addCreditCardAction = new AddCreditCardAction2(bookingScreenView);
        CreditCardActionsAction2 creditCardActionsAction = new CreditCardActionsAction2(bookingScreenView);
        // Same argument order as the navigator-based factory: paymentCardStore goes between the
        // add-card callback and the card-actions callback.
        return new PaymentMethodsViewModel(
                application,
                eventDispatcher,
                paymentMethodsDataSource,
                paymentMethodSetter,
                paymentValidator,
                paymentSelectedAction,
                paymentSelectorDismissAction,
                addCreditCardAction,
                paymentCardStore,
                creditCardActionsAction);
    }

}
