package app.module;

import android.app.Application;

import androidx.activity.ComponentActivity;
import androidx.lifecycle.ViewModelStore;

import provider.ActivityProvider;
import ee.DriverChatViewModel;
import tracking.EventDispatcher;
import ep.CardModule;
import ep.ContactRepository;
import fk.ProfileRepository;
import navigation.AddressFlowNavigator;
import gy.e_2;
import mj.ChatRepository;
import presentation.view.BookingScreenView;
import nl.ReceiptRepository;
import ov.h_2;
import ov.n_2;
import app.offer.OfferViewModelImpl;
import app.di.ViewModelFactory;
import ql.LoyaltyRepository;
import rl.ReceiptSettings;
import td.ReceiptViewModel;
import tk.ComponentManager;
import um.PromoRepository;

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
     * promoRepository is the first repository parameter, but it is passed after profileRepository.
     * Keep it in that position when changing either signature.
     */
    public static td.ReceiptViewModel createViewModelService(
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
        // Null when no activity is current; handed on as is.
        ViewModelStore viewModelStore = componentActivity == null ? null : componentActivity.getViewModelStore();
        h_2 lazy = e_2.l(new BookingViewModelProviderC(viewModelStore, factory));
        // getValue() runs during construction, and the value must be an OfferViewModelImpl or the
        // cast throws ClassCastException.
        PdPaymentMethodUpdatedRef pdPaymentMethodUpdatedRef = new PdPaymentMethodUpdatedRef(((OfferViewModelImpl) ((n_2) lazy).getValue()));
        FoEditCardDismissedRef foEditCardDismissedRef = new FoEditCardDismissedRef(flowNavigator);
        return new ReceiptViewModel(application, loyaltyRepository, receiptRepository, contactRepository, receiptSettings, profileRepository, promoRepository, eventDispatcher, pdPaymentMethodUpdatedRef, foEditCardDismissedRef);
    }

    /**
     * All three actions wrap bookingScreenView and are passed after eventDispatcher, in the order
     * they are created.
     */
    public static DriverChatViewModel createCoreService(
            CoreServiceModule coreServiceModule,
            Application application,
            CardModule cardModule,
            ComponentManager componentManager,
            ChatRepository chatRepository,
            EventDispatcher eventDispatcher,
            BookingScreenView bookingScreenView) {
        CodeValidationAction codeValidationAction = new CodeValidationAction(bookingScreenView);
        EndBookingAction endBookingAction = new EndBookingAction(bookingScreenView);
        PairingInfoSelectionDismissedAction pairingInfoSelectionDismissedAction = new PairingInfoSelectionDismissedAction(bookingScreenView);
        return new DriverChatViewModel(
                application,
                cardModule,
                componentManager,
                chatRepository,
                eventDispatcher,
                codeValidationAction,
                endBookingAction,
                pairingInfoSelectionDismissedAction);
    }

}
