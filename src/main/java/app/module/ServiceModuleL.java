/*
 * Builds the destination address search view model and the custom cancellation reason view model.
 * The search factory resolves a PairingFinalizationViewModelImpl through the current activity's
 * ViewModelStore and binds destination selection to it. The search view model receives that
 * callback together with the two data sources. The cancellation factory wraps a
 * DriverFlowNavigator and supplies a fresh TextValidator.
 */
package app.module;

import android.app.Application;

import androidx.activity.ComponentActivity;
import androidx.lifecycle.ViewModelStore;

import pairing.finalization.PairingFinalizationViewModelImpl;
import com.belronex.passengerapp.presentation.address.search.DestinationAddressSearchViewModel;
import provider.ActivityProvider;
import tracking.EventDispatcher;
import app.cancellation.CancellationRepository;
import gy.e_2;
import driver.DriverFlowNavigator;
import presentation.view.BookingScreenView;
import ov.h_2;
import ov.n_2;
import app.di.ViewModelFactory;
import app.cancellationreason.RideCustomCancellationReasonViewModel;
import app.validation.TextValidator;
import app.address.AddressSearch;
import pn.BookingAddressUpdater;

import app.booking.bindings.MeEndContinuationRef;
import app.booking.bindings.ViewModelServiceModule;
import app.booking.bindings.MoDestinationDismissedRef;
import app.booking.bindings.CoreServiceModule;
import app.booking.bindings.BeDestinationSelectedRef;
import app.booking.bindings.MoCreateFavouriteRef;
import app.booking.bindings.MainFavouriteActionsRef;
import app.booking.bindings.ViewModelStoreGetterAlt;

public final class ServiceModuleL implements ev.d_2 {

    public static DestinationAddressSearchViewModel createViewModelService(CoreServiceModule coreServiceModule, Application application, AddressSearch ratingRepository, BookingAddressUpdater ratingApi, EventDispatcher eventDispatcher, ViewModelFactory factory, ActivityProvider activityProvider, BookingScreenView bookingScreenView) {
        ComponentActivity componentActivity = activityProvider.getActivity();
        // A missing activity leaves the store null, and ViewModelStoreGetterAlt is then built with
        // null.
        ViewModelStore viewModelStore = componentActivity == null ? null : componentActivity.getViewModelStore();
        h_2 lazy = e_2.l(new ViewModelStoreGetterAlt(viewModelStore, factory));
        MoDestinationDismissedRef moDestinationDismissedRef = new MoDestinationDismissedRef(bookingScreenView);
        // The lookup and the cast happen here. A value that is not a
        // PairingFinalizationViewModelImpl throws ClassCastException.
        BeDestinationSelectedRef beDestinationSelectedRef = new BeDestinationSelectedRef(((PairingFinalizationViewModelImpl) ((n_2) lazy).getValue()));
        MoCreateFavouriteRef moCreateFavouriteRef = new MoCreateFavouriteRef(bookingScreenView);
        MainFavouriteActionsRef mainFavouriteActionsRef = new MainFavouriteActionsRef(bookingScreenView);
        // The constructor takes four arguments: application, the two address sources under their
        // given names, and the selection callback.
        return new DestinationAddressSearchViewModel(application, ratingRepository, ratingApi, beDestinationSelectedRef);
    }

    public static RideCustomCancellationReasonViewModel createCoreService(ViewModelServiceModule viewModelServiceModule, Application application, DriverFlowNavigator flowNavigator, CancellationRepository cardModule, EventDispatcher eventDispatcher) {
        MeEndContinuationRef meEndContinuationRef = new MeEndContinuationRef(flowNavigator);
        // A new TextValidator is made for each view model, and cardModule, a
        // CancellationRepository, goes last.
        return new RideCustomCancellationReasonViewModel(application, new TextValidator(), meEndContinuationRef, cardModule);
    }

}
