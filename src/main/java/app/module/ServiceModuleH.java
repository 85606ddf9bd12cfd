/*
 * Builds the driver details view model and the cancellation view model. Each callback is a small
 * object wrapping a navigator: a DriverFlowNavigator for driver details and an
 * AddressFlowNavigator for cancellation. Argument position alone ties each callback to its
 * constructor slot, and nothing is cached between calls.
 */
package app.module;

import android.app.Application;

import kotlin.jvm.functions.Function1;

import app.format.DoubleFormatter;
import tracking.EventDispatcher;
import app.repository.RideRepository;
import navigation.AddressFlowNavigator;
import id.CancellationViewModel;
import driver.DriverFlowNavigator;
import app.resources.ResourceProvider;
import app.driverdetails.DriverDetailsViewModel;
import app.cancellation.CancellationRepository;
import app.bookingdetails.BookingDetailsSource;

import app.booking.bindings.DriverCancellationReasonsAction;
import app.booking.bindings.DriverEndAction;
import app.booking.bindings.DriverCallAction;
import app.booking.bindings.SetTipAction;
import app.booking.bindings.UpdateElnoViaStepRef;
import app.booking.bindings.OnBookingConfirmationDismissedRef;
import app.booking.bindings.GoToPrebookingCustomCancellationRef;
import app.booking.bindings.ViewModelServiceModule;
import app.booking.bindings.CoreServiceModule;

public final class ServiceModuleH implements ev.d_2 {

    /**
     * The view model's argument order differs from the order things are created.
     * updateElnoViaStepRef comes before eventDispatcher, and driverCallAction and
     * setTipAction come last. cancellationConfig and sequenceConfig share a type, so a swap
     * compiles.
     */
    public static DriverDetailsViewModel createCoreService(
            CoreServiceModule coreServiceModule,
            Application application,
            ResourceProvider cancellationConfig,
            ResourceProvider sequenceConfig,
            RideRepository trackingConfig,
            DriverFlowNavigator driverFlowNavigator,
            EventDispatcher eventDispatcher,
            BookingDetailsSource driverDetailsRepository,
            DoubleFormatter formatter) {
        // These two actions are held as raw Function1 to match the view model's first two callback
        // slots, while the other three keep their own types.
        Function1 driverCancellationReasonsAction = new DriverCancellationReasonsAction(driverFlowNavigator);
        Function1 driverEndAction = new DriverEndAction(driverFlowNavigator);
        DriverCallAction driverCallAction = new DriverCallAction(driverFlowNavigator);
        SetTipAction setTipAction = new SetTipAction(driverFlowNavigator);
        UpdateElnoViaStepRef updateElnoViaStepRef = new UpdateElnoViaStepRef(driverFlowNavigator);
        // driverDetailsRepository and formatter come between trackingConfig and the callbacks,
        // earlier than their place in the parameter list.
        return new DriverDetailsViewModel(
                application,
                cancellationConfig,
                sequenceConfig,
                trackingConfig,
                driverDetailsRepository,
                formatter,
                driverCancellationReasonsAction,
                driverEndAction,
                updateElnoViaStepRef,
                eventDispatcher,
                driverCallAction,
                setTipAction);
    }

    /**
     * Puts two AddressFlowNavigator callbacks ahead of the repository. ServiceModuleK builds the
     * same CancellationViewModel type with DriverFlowNavigator actions in those slots.
     */
    public static CancellationViewModel createSecondaryService(
            ViewModelServiceModule viewModelServiceModule,
            Application application,
            AddressFlowNavigator flowNavigator,
            CancellationRepository cancellationRepository,
            EventDispatcher eventDispatcher) {
        OnBookingConfirmationDismissedRef onBookingConfirmationDismissedRef = new OnBookingConfirmationDismissedRef(flowNavigator);
        GoToPrebookingCustomCancellationRef goToPrebookingCustomCancellationRef = new GoToPrebookingCustomCancellationRef(flowNavigator);
        return new CancellationViewModel(application, onBookingConfirmationDismissedRef, goToPrebookingCustomCancellationRef, cancellationRepository, eventDispatcher);
    }

}
