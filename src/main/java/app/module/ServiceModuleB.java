/*
 * Assembles two view models from injected collaborators. Each method first turns a navigator into
 * callback objects, then passes them with the remaining arguments by position to a constructor, so
 * argument order alone links each slot to its value. The date-time picker path also reads the
 * current activity and resolves an OfferViewModelImpl through that activity's ViewModelStore. It
 * then binds the date-selected callback to that view model, so the lookup happens while the picker
 * is being built. Nothing is stored between calls.
 */
package app.module;

import android.app.Application;

import androidx.activity.ComponentActivity;
import androidx.lifecycle.ViewModelStore;

import kotlin.jvm.functions.Function2;
import kotlin.jvm.functions.Function3;

import app.format.DoubleFormatter;
import app.format.TimeFormatter;
import provider.ActivityProvider;
import tracking.EventDispatcher;
import app.repository.RideRepository;
import navigation.AddressFlowNavigator;
import gy.e_2;
import bookingdate.GetBookingDateUseCase;
import driver.DriverFlowNavigator;
import app.resources.ResourceProvider;
import elnovia.SearchDriverViewModel;
import ov.h_2;
import ov.n_2;
import app.offer.OfferViewModelImpl;
import app.di.ViewModelFactory;
import savedate.SaveDateUseCase;
import app.prebook.PreBookDateTimePickerViewModel;
import maxdate.GetMaxDateUseCase;

import app.booking.bindings.AssigningDriverCancellationReasonsActionKt;
import app.booking.bindings.BookingViewModelProviderD;
import app.booking.bindings.EndRideSecondActionKt;
import app.booking.bindings.FoDateDismissedRef;
import app.booking.bindings.FoGoToDatePickerRef;
import app.booking.bindings.FoGoToTimePickerRef;
import app.booking.bindings.PdDateSelectedRef;
import app.booking.bindings.ElnoViaStepActionKt;
import app.booking.bindings.ViewModelServiceModule;
import app.booking.bindings.CoreServiceModule;

public final class ServiceModuleB implements ev.d_2 {

    /**
     * Kotlin top-level functions build three actions from the same DriverFlowNavigator, and these
     * go after formatter and before eventDispatcher. cancellationConfig and sequenceConfig are
     * both ResourceProvider, so only their position keeps them apart and a swap would still
     * compile.
     */
    public static SearchDriverViewModel createCoreService(CoreServiceModule coreServiceModule, Application application, ResourceProvider cancellationConfig, ResourceProvider sequenceConfig, RideRepository trackingConfig, DriverFlowNavigator flowNavigator, EventDispatcher eventDispatcher, DoubleFormatter formatter) {
        var cancellationReasonsAction = AssigningDriverCancellationReasonsActionKt.AssigningDriverCancellationReasonsAction(flowNavigator);
        var endRideAction = EndRideSecondActionKt.EndRideSecondAction(flowNavigator);
        var elnoViaStepAction = ElnoViaStepActionKt.ElnoViaStepAction(flowNavigator);
        return new SearchDriverViewModel(application, cancellationConfig, sequenceConfig, trackingConfig, formatter, cancellationReasonsAction, endRideAction, elnoViaStepAction, eventDispatcher);
    }

    public static PreBookDateTimePickerViewModel createViewModelService(ViewModelServiceModule viewModelServiceModule, Application application, TimeFormatter formatter, TimeFormatter formatter2, AddressFlowNavigator flowNavigator, GetBookingDateUseCase getBookingDateUseCase, GetMaxDateUseCase getTimeUseCase, SaveDateUseCase validationUseCase, EventDispatcher eventDispatcher, ViewModelFactory factory, ActivityProvider activityProvider) {
        // getActivity() may return null. The ternary then gives BookingViewModelProviderD a null
        // store rather than calling getViewModelStore() on null.
        ComponentActivity componentActivity = activityProvider.getActivity();
        ViewModelStore viewModelStore = componentActivity == null ? null : componentActivity.getViewModelStore();
        h_2 lazy = e_2.l(new BookingViewModelProviderD(viewModelStore, factory));
        // These are held as raw Function3 and Function2, the types the picker constructor receives
        // for its go-to-date and go-to-time slots.
        Function3 foGoToDatePickerRef = new FoGoToDatePickerRef(flowNavigator);
        Function2 foGoToTimePickerRef = new FoGoToTimePickerRef(flowNavigator);
        // The value is read at once and cast to OfferViewModelImpl. A value of any other type
        // throws ClassCastException here, and no picker is returned.
        PdDateSelectedRef pdDateSelectedRef = new PdDateSelectedRef(((OfferViewModelImpl) ((n_2) lazy).getValue()));
        FoDateDismissedRef foDateDismissedRef = new FoDateDismissedRef(flowNavigator);
        // formatter and formatter2 are both TimeFormatter, so their order is fixed only by
        // position. The selected and dismissed callbacks follow eventDispatcher.
        return new PreBookDateTimePickerViewModel(application, formatter, formatter2, foGoToDatePickerRef, foGoToTimePickerRef, getBookingDateUseCase, getTimeUseCase, validationUseCase, eventDispatcher, pdDateSelectedRef, foDateDismissedRef);
    }

}
