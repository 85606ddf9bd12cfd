/*
 * Builds the payment authorization view model and the payment methods view model. The
 * authorization path wraps one AddressFlowNavigator in four navigation callbacks. The payment
 * methods path also resolves an OfferViewModelImpl through the current activity's ViewModelStore
 * and binds the selection callback to it. Both constructors receive their arguments strictly by
 * position, and no state is kept between calls.
 */
package app.module;

import android.app.Application;

import androidx.activity.ComponentActivity;
import androidx.lifecycle.ViewModelStore;

import provider.ActivityProvider;
import domain.paymentmethod.PaymentMethodSetter;
import tracking.EventDispatcher;
import navigation.AddressFlowNavigator;
import bookingstatus.BookingStatusSource;
import gy.e_2;
import app.paymentauth.PaymentAuthDetailsViewModel;
import preauth.PreAuthUseCase;
import providers.ValueProvider;
import payment.PaymentUseCase;
import booking.BookingUseCase;
import ov.h_2;
import ov.n_2;
import app.offer.OfferViewModelImpl;
import app.di.ViewModelFactory;
import repositories.PaymentMethodsRepository;
import app.payment.viewmodel.PaymentMethodsViewModel;
import navigation.Navigator;

import app.booking.bindings.AddCreditCardAction;
import app.booking.bindings.CreditCardActionsAction;
import app.booking.bindings.OfferViewModelLazy;
import app.booking.bindings.FoBookingConfirmedRef;
import app.booking.bindings.FoBackFromPaymentAuthRef;
import app.booking.bindings.FoBackFromPaymentAuthRefB;
import app.booking.bindings.FoPreAuthErrorRef;
import app.booking.bindings.PaymentMethodSelectedRef;
import app.booking.bindings.PaymentSelectorDismissRef;
import app.booking.bindings.ViewModelServiceModule;
import app.booking.bindings.CoreServiceModule;

public final class ServiceModuleD implements ev.d_2 {

    /**
     * The four refs share one navigator and go, in creation order, just before eventDispatcher.
     * The parameter names do not match their types (rideRepository is a BookingUseCase, for
     * example), so wire by type.
     */
    public static PaymentAuthDetailsViewModel createCoreService(CoreServiceModule coreServiceModule, Application application, BookingUseCase rideRepository, PaymentUseCase rideHistoryRepository, PreAuthUseCase paymentRepository, BookingStatusSource driverRepository, AddressFlowNavigator flowNavigator, EventDispatcher eventDispatcher) {
        FoBookingConfirmedRef foBookingConfirmedRef = new FoBookingConfirmedRef(flowNavigator);
        FoBackFromPaymentAuthRef foBackFromPaymentAuthRef = new FoBackFromPaymentAuthRef(flowNavigator);
        FoBackFromPaymentAuthRefB foBackFromPaymentAuthRefB = new FoBackFromPaymentAuthRefB(flowNavigator);
        FoPreAuthErrorRef foPreAuthErrorRef = new FoPreAuthErrorRef(flowNavigator);
        return new PaymentAuthDetailsViewModel(application, rideRepository, rideHistoryRepository, paymentRepository, driverRepository, foBookingConfirmedRef, foBackFromPaymentAuthRef, foBackFromPaymentAuthRefB, foPreAuthErrorRef, eventDispatcher);
    }

    public static PaymentMethodsViewModel createViewModelService(ViewModelServiceModule viewModelServiceModule, Application application, EventDispatcher eventDispatcher, PaymentMethodsRepository paymentMethodsDataSource, PaymentMethodSetter paymentMethodSetter, Navigator paymentValidator, AddressFlowNavigator flowNavigator, ViewModelFactory factory, ActivityProvider activityProvider, ValueProvider<Boolean> paymentCardStore) {
        // A missing activity gives a null store, which is passed to OfferViewModelLazy as it is.
        ComponentActivity componentActivity = activityProvider.getActivity();
        ViewModelStore viewModelStore = componentActivity == null ? null : componentActivity.getViewModelStore();
        h_2 lazy = e_2.l(new OfferViewModelLazy(viewModelStore, factory));
        // getValue() runs now, during creation. The result must be an OfferViewModelImpl, or the
        // cast throws ClassCastException.
        PaymentMethodSelectedRef paymentMethodSelectedRef = new PaymentMethodSelectedRef(((OfferViewModelImpl) ((n_2) lazy).getValue()));
        PaymentSelectorDismissRef paymentSelectorDismissRef = new PaymentSelectorDismissRef(flowNavigator);
        AddCreditCardAction addCreditCardAction = new AddCreditCardAction(flowNavigator);
        CreditCardActionsAction creditCardActionsAction = new CreditCardActionsAction(flowNavigator);
        // In the constructor, paymentCardStore sits between addCreditCardAction and
        // creditCardActionsAction, unlike its place in the parameter list, so keep that order when
        // editing.
        return new PaymentMethodsViewModel(application, eventDispatcher, paymentMethodsDataSource, paymentMethodSetter, paymentValidator, paymentMethodSelectedRef, paymentSelectorDismissRef, addCreditCardAction, paymentCardStore, creditCardActionsAction);
    }

}
