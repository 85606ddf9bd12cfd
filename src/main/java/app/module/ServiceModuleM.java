/*
 * Builds the add-card view model and the pairing info selection view model. The add-card factory
 * resolves an OfferViewModelImpl through the current activity's ViewModelStore and binds the
 * payment-method-updated callback to it. Its dismissal callback wraps the AddressFlowNavigator,
 * and cardId is passed through unchanged. The pairing factory wraps a BookingScreenView in its
 * callbacks. Parameter names do not describe their types, so wiring must follow types and
 * positions.
 */
package app.module;

import android.app.Application;

import androidx.activity.ComponentActivity;
import androidx.lifecycle.ViewModelStore;

import provider.ActivityProvider;
import infoselection.PairingInfoSelectionViewModel;
import tracking.EventDispatcher;
import infoselection.VehicleIdValidator;
import cardnumber.CardNumberLimits;
import countrydetails.CountryDetailsProvider;
import navigation.AddressFlowNavigator;
import gy.e_2;
import presentation.view.BookingScreenView;
import validation.CardValidator;
import ov.h_2;
import ov.n_2;
import app.offer.OfferViewModelImpl;
import app.di.ViewModelFactory;
import repository.PaymentRepository;
import settings.SettingsStore;
import payments.carddetail.AddCardViewModel;
import repository.PairingRepository;
import usecase.SaveCardUseCase;

import app.booking.bindings.CodeValidationAction;
import app.booking.bindings.EndBookingAction;
import app.booking.bindings.FoEditCardDismissedRef;
import app.booking.bindings.PairingInfoSelectionDismissedAction;
import app.booking.bindings.ViewModelServiceModule2;
import app.booking.bindings.PdPaymentMethodUpdatedRef;
import app.booking.bindings.CoreServiceModule;
import app.booking.bindings.BookingViewModelProviderC;

public final class ServiceModuleM implements ev.d_2 {

    /**
     * AddCardViewModel takes promoRepository (a SaveCardUseCase) after profileRepository, not
     * first as in the parameter list. cardId comes right before the two callbacks.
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
        // The store is null when no activity exists, and BookingViewModelProviderC then receives
        // that null.
        ViewModelStore viewModelStore = componentActivity == null ? null : componentActivity.getViewModelStore();
        h_2 lazy = e_2.l(new BookingViewModelProviderC(viewModelStore, factory));
        // The offer view model is looked up and cast during this call, and any other type throws
        // ClassCastException.
        PdPaymentMethodUpdatedRef pdPaymentMethodUpdatedRef = new PdPaymentMethodUpdatedRef(((OfferViewModelImpl) ((n_2) lazy).getValue()));
        FoEditCardDismissedRef foEditCardDismissedRef = new FoEditCardDismissedRef(flowNavigator);
        return new AddCardViewModel(application, loyaltyRepository, receiptRepository, contactRepository, receiptSettings, profileRepository, promoRepository, eventDispatcher, cardId, pdPaymentMethodUpdatedRef, foEditCardDismissedRef);
    }

    /**
     * cardModule is a VehicleIdValidator and componentManager a PairingRepository, and both go
     * straight to the view model after application.
     */
    public static PairingInfoSelectionViewModel createCoreService(
            CoreServiceModule coreServiceModule,
            Application application,
            VehicleIdValidator cardModule,
            PairingRepository componentManager,
            EventDispatcher chatRepository,
            EventDispatcher eventDispatcher,
            BookingScreenView bookingScreenView) {
        // All three callbacks wrap the same BookingScreenView.
        CodeValidationAction codeValidationAction = new CodeValidationAction(bookingScreenView);
        EndBookingAction endBookingAction = new EndBookingAction(bookingScreenView);
        PairingInfoSelectionDismissedAction pairingInfoSelectionDismissedAction = new PairingInfoSelectionDismissedAction(bookingScreenView);
        // The vehicle search takes no tracker and no end: chatRepository, eventDispatcher and
        // endBookingAction are not handed on.
        return new PairingInfoSelectionViewModel(
                application,
                cardModule,
                componentManager,
                codeValidationAction,
                pairingInfoSelectionDismissedAction);
    }

}
