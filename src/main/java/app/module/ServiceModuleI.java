/*
 * Builds the pre-booking date-time picker and the confirmation view model. The picker factory
 * matches the one in ServiceModuleB with two differences: date selection is bound to a
 * DestinationViewModel resolved through OfferViewModelProvider, and the go-to callbacks are cast
 * to raw Function3 and Function2 at the call. The confirmation factory wraps one
 * AddressFlowNavigator in a dismissal callback. Arguments are positional throughout.
 */
package app.module;

import android.app.Application;

import androidx.activity.ComponentActivity;
import androidx.lifecycle.ViewModelStore;

import app.format.TimeFormatter;
import provider.ActivityProvider;
import tracking.EventDispatcher;
import validation.CodeValidator;
import navigation.AddressFlowNavigator;
import gy.e_2;
import app.prebook.PreBookDateTimePickerViewModel;
import destination.DestinationViewModel;
import id.ConfirmationViewModel;
import bookingdate.GetBookingDateUseCase;
import ov.h_2;
import ov.n_2;
import app.di.ViewModelFactory;
import savedate.SaveDateUseCase;
import maxdate.GetMaxDateUseCase;

import app.booking.bindings.GoToDatePickerRef;
import app.booking.bindings.GoToTimePickerRef2;
import app.booking.bindings.OnDateSelectedRef;
import app.booking.bindings.OnDateDismissedRef;
import app.booking.bindings.OfferViewModelProvider;
import app.booking.bindings.OnBookingConfirmationDismissedRef2;
import app.booking.bindings.ViewModelServiceModule;
import app.booking.bindings.CoreServiceModule;

public final class ServiceModuleI implements ev.d_2 {

    public static PreBookDateTimePickerViewModel createViewModelService(CoreServiceModule coreServiceModule, Application application, TimeFormatter formatter, TimeFormatter formatter2, AddressFlowNavigator flowNavigator, GetBookingDateUseCase getBookingDateUseCase, GetMaxDateUseCase getTimeUseCase, SaveDateUseCase validationUseCase, EventDispatcher eventDispatcher, ViewModelFactory factory, ActivityProvider activityProvider) {
        // A null activity leaves viewModelStore null, and OfferViewModelProvider is given that
        // null.
        ComponentActivity componentActivity = activityProvider.getActivity();
        ViewModelStore viewModelStore = componentActivity == null ? null : componentActivity.getViewModelStore();
        h_2 lazy = e_2.l(new OfferViewModelProvider(viewModelStore, factory));
        GoToDatePickerRef goToDatePickerRef = new GoToDatePickerRef(flowNavigator);
        GoToTimePickerRef2 goToTimePickerRef2 = new GoToTimePickerRef2(flowNavigator);
        // The resolved value is read at once. Anything other than a DestinationViewModel throws
        // ClassCastException before the picker exists.
        OnDateSelectedRef onDateSelectedRef = new OnDateSelectedRef(((DestinationViewModel) ((n_2) lazy).getValue()));
        OnDateDismissedRef onDateDismissedRef = new OnDateDismissedRef(flowNavigator);
        // formatter and formatter2 are both TimeFormatter, so only their position keeps them
        // apart.
        return new PreBookDateTimePickerViewModel(application, formatter, formatter2, (kotlin.jvm.functions.Function3) goToDatePickerRef, (kotlin.jvm.functions.Function2) goToTimePickerRef2, getBookingDateUseCase, getTimeUseCase, validationUseCase, eventDispatcher, onDateSelectedRef, onDateDismissedRef);
    }

    /**
     * cardModule is a CodeValidator and goes between the dismissal callback and eventDispatcher.
     */
    public static ConfirmationViewModel createSecondaryService(ViewModelServiceModule viewModelServiceModule, Application application, AddressFlowNavigator flowNavigator, CodeValidator cardModule, EventDispatcher eventDispatcher) {
        OnBookingConfirmationDismissedRef2 onBookingConfirmationDismissedRef2 = new OnBookingConfirmationDismissedRef2(flowNavigator);
        return new ConfirmationViewModel(application, onBookingConfirmationDismissedRef2, cardModule, eventDispatcher);
    }

}
