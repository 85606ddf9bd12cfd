package app.module;

import android.app.Application;

import tracking.EventDispatcher;
import ep.CardModule;
import driver.DriverFlowNavigator;
import presentation.view.BookingScreenView;
import of.RatingStoreImpl;
import pm.NotificationRepository;
import qe.ComplaintViewModel;
import sh.RatingStore;
import vj.CancellationRepository;
import xn.NotificationStore;
import app.pairing.ui.PairingCodeValidationViewModel;

import app.booking.bindings.EndRideAltAction;
import app.booking.bindings.WaitingConfirmationCancellationAction;
import app.booking.bindings.FinalizationAction;
import app.booking.bindings.MoEndRef;
import app.booking.bindings.MoPairingInfoDismissedRef;
import app.booking.bindings.ViewModelServiceModule;
import app.booking.bindings.CoreServiceModule;

public final class ServiceModuleK implements ev.d_2 {

    /**
     * Each call makes a new RatingStoreImpl, whose type argument is inferred from the RatingStore
     * return type.
     */
    public static RatingStore createDefaultStore(DefaultModule defaultModule) {
        return new RatingStoreImpl<>();
    }

    /**
     * All three refs wrap bookingScreenView. cardModule is passed straight through, so its scope
     * is whatever the caller provides.
     */
    public static PairingCodeValidationViewModel createCoreService(CoreServiceModule coreServiceModule, Application application, CardModule cardModule, NotificationRepository notificationRepository, NotificationStore notificationStore, EventDispatcher eventDispatcher, BookingScreenView bookingScreenView) {
        FinalizationAction finalizationAction = new FinalizationAction(bookingScreenView);
        MoEndRef moEndRef = new MoEndRef(bookingScreenView);
        MoPairingInfoDismissedRef moPairingInfoDismissedRef = new MoPairingInfoDismissedRef(bookingScreenView);
        return new PairingCodeValidationViewModel(application, cardModule, notificationRepository, notificationStore, eventDispatcher, finalizationAction, moEndRef, moPairingInfoDismissedRef);
    }

    /**
     * Both actions wrap flowNavigator and are passed before cancellationRepository.
     */
    public static ComplaintViewModel createSecondaryService(ViewModelServiceModule viewModelServiceModule, Application application, DriverFlowNavigator flowNavigator, CancellationRepository cancellationRepository, EventDispatcher eventDispatcher) {
        EndRideAltAction endRideAltAction = new EndRideAltAction(flowNavigator);
        WaitingConfirmationCancellationAction waitingConfirmationCancellationAction = new WaitingConfirmationCancellationAction(flowNavigator);
        return new ComplaintViewModel(application, endRideAltAction, waitingConfirmationCancellationAction, cancellationRepository, eventDispatcher);
    }

}
