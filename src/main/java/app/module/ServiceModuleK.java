/*
 * Supplies a rating store and builds the pairing code validation view model and the cancellation
 * view model. The pairing callbacks wrap a BookingScreenView, and the cancellation callbacks wrap
 * a DriverFlowNavigator. Some callbacks are built by Kotlin top-level functions in the Kt classes.
 * Neither factory touches the activity or a ViewModelStore.
 */
package app.module;

import android.app.Application;

import tracking.EventDispatcher;
import validation.CodeValidator;
import driver.DriverFlowNavigator;
import presentation.view.BookingScreenView;
import of.RatingStoreImpl;
import repository.PairingRepository;
import id.CancellationViewModel;
import sh.RatingStore;
import app.cancellation.CancellationRepository;
import app.pairing.ui.PairingCodeValidationViewModel;

import app.booking.bindings.EndRideAltActionKt;
import app.booking.bindings.WaitingConfirmationCancellationActionKt;
import app.booking.bindings.FinalizationActionKt;
import app.booking.bindings.MoEndRef;
import app.booking.bindings.MoPairingInfoDismissedRef;
import app.booking.bindings.ViewModelServiceModule;
import app.booking.bindings.CoreServiceModule;

public final class ServiceModuleK implements ev.d_2 {

    /**
     * Returns a new RatingStoreImpl on every call, with the diamond letting the compiler infer its
     * type argument.
     */
    public static RatingStore createDefaultStore(DefaultModule defaultModule) {
        return new RatingStoreImpl<>();
    }

    /**
     * notificationStore and eventDispatcher are both EventDispatcher and are passed in that order,
     * so a swap would still compile.
     */
    public static PairingCodeValidationViewModel createCoreService(CoreServiceModule coreServiceModule, Application application, CodeValidator cardModule, PairingRepository notificationRepository, EventDispatcher notificationStore, EventDispatcher eventDispatcher, BookingScreenView bookingScreenView) {
        var finalizationAction = FinalizationActionKt.FinalizationAction(bookingScreenView);
        MoEndRef moEndRef = new MoEndRef(bookingScreenView);
        MoPairingInfoDismissedRef moPairingInfoDismissedRef = new MoPairingInfoDismissedRef(bookingScreenView);
        return new PairingCodeValidationViewModel(application, cardModule, notificationRepository, notificationStore, eventDispatcher, finalizationAction, moEndRef, moPairingInfoDismissedRef);
    }

    /**
     * Builds the same CancellationViewModel as ServiceModuleH, but its two callback slots get
     * DriverFlowNavigator actions.
     */
    public static CancellationViewModel createSecondaryService(ViewModelServiceModule viewModelServiceModule, Application application, DriverFlowNavigator flowNavigator, CancellationRepository cancellationRepository, EventDispatcher eventDispatcher) {
        var endRideAltAction = EndRideAltActionKt.EndRideAltAction(flowNavigator);
        var waitingConfirmationCancellationAction = WaitingConfirmationCancellationActionKt.WaitingConfirmationCancellationAction(flowNavigator);
        return new CancellationViewModel(application, endRideAltAction, waitingConfirmationCancellationAction, cancellationRepository, eventDispatcher);
    }

}
