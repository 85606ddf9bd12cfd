/*
 * Builds an invoice view model, a destination view model and a repository from static methods that
 * each require their module argument. The invoice method resolves a destination view model from
 * the current activity's ViewModelStore through a ValueCache-wrapped DestinationViewModelProvider
 * and hands it to the flight-info-updated ref. It passes null into two constructor slots. The
 * destination method wraps one AddressFlowNavigator in nine action objects and passes them, with
 * many use cases and formatters, to one constructor. The repository method needs no Application.
 */
package di;

import android.app.Application;

import androidx.activity.ComponentActivity;
import androidx.lifecycle.ViewModelStore;

import java.util.Objects;

import domain.address.AddressValidator;
import bindings.ActivityScopeModule;
import app.booking.bindings.DestinationViewModelProvider;
import bindings.InvoiceTimePickerAction;
import app.booking.bindings.OnFlightInfoUpdatedRef;
import app.booking.bindings.OnCaltaRixDismissedRef;
import bookingdate.GetBookingDateUseCase;
import bookinginfo.GetBookingFlightInfoUseCase;
import cache.ValueCache;
import checks.Preconditions;
import core.ModuleBase;
import offers.OffersRepository;
import flightnumber.GetValidatedFlightNumberUseCase;
import tracking.EventDispatcher;
import pricing.FareFormatter;
import offerselection.SelectOfferUseCase;
import fleet.FleetRepository;
import saveflight.SaveFlightInfoUseCase;
import app.format.DoubleFormatter;
import app.format.TimeFormatter;
import provider.ActivityProvider;
import lazyvalue.WrappedProvider;
import lazyvalue.WrappedValue;
import flightavailability.ValidateFlightInfoAvailabilityUseCase;
import modules.RepositoryModule;
import navigation.AddressFlowNavigator;
import prebookings.GetPrebookingUseCase;
import order.DestinationViewModel;
import invoice.InvoiceViewModel;
import repository.NoopRepositoryImpl;
import repository.RepositoryContract;
import app.fleets.GetFleetsUseCase;
import restore.RestorePrebookingUseCase;
import validation.FlightInfoValidator;
import addressselection.BookingAddressResolver;
import farequote.GetFareQuoteUseCase;
import app.di.ViewModelFactory;

public final class OrderModule implements ModuleBase {
    /**
     * Builds the same InvoiceViewModel type as InvoiceModule. Null takes the place of the
     * MutableSharedFlow and the first submit ref, and the destination-bound ref fills the slot
     * InvoiceModule gives its second submit ref.
     */
    public static InvoiceViewModel provideOrderViewModel(ActivityScopeModule module, Application application,
            TimeFormatter dateFormatter, GetValidatedFlightNumberUseCase emailValidator, SaveFlightInfoUseCase paymentRepository,
            GetBookingDateUseCase cardDataRepository, GetBookingFlightInfoUseCase currencySelector,
            EventDispatcher dispatcher, AddressFlowNavigator addressFlowNavigator, ViewModelFactory viewModelFactory,
            ActivityProvider activityProvider, FlightInfoValidator flightInfoValidator) {
        Objects.requireNonNull(module);
        Preconditions.checkNotNull(application, "application");
        ComponentActivity activity = activityProvider.getActivity();
        // A missing activity leaves the store null for the provider.
        ViewModelStore viewModelStore = activity == null ? null : activity.getViewModelStore();
        WrappedProvider destinationViewModelProvider =
                ValueCache.cache(new DestinationViewModelProvider(viewModelStore, viewModelFactory));
        InvoiceTimePickerAction goToTimePickerRef = new InvoiceTimePickerAction(addressFlowNavigator);
        // The cast names destination.DestinationViewModel in full, a different type from the
        // imported order.DestinationViewModel returned by provideTimelineViewModel. The provider's
        // value must be the destination package type.
        OnFlightInfoUpdatedRef onFlightInfoUpdatedRef = new OnFlightInfoUpdatedRef(
                (destination.DestinationViewModel) ((WrappedValue) destinationViewModelProvider).getValue());
        OnCaltaRixDismissedRef onCaltaRixDismissedRef = new OnCaltaRixDismissedRef(addressFlowNavigator);
        return new InvoiceViewModel(application, dateFormatter, emailValidator, currencySelector, cardDataRepository,
                paymentRepository, null, goToTimePickerRef, null, onFlightInfoUpdatedRef, onCaltaRixDismissedRef, dispatcher,
                flightInfoValidator);
    }

    /**
     * Returns order.DestinationViewModel. timeFormatter and dateFormatter are both TimeFormatter
     * and are told apart only by position. Most parameter names do not match their types, for
     * example terminalRepository is a FleetRepository and distanceFormatter an OffersRepository.
     */
    public static DestinationViewModel provideTimelineViewModel(ViewModelScopeModule module, Application application,
            AddressFlowNavigator navigator, TimeFormatter timeFormatter, FleetRepository terminalRepository,
            GetPrebookingUseCase leadAddress, GetFareQuoteUseCase trainLineMapper, BookingAddressResolver airlineRepository,
            GetFleetsUseCase addressSuggestions, RestorePrebookingUseCase trainStationRepository,
            SaveFlightInfoUseCase addressValidator, FareFormatter fareFormatter, TimeFormatter dateFormatter,
            SelectOfferUseCase currencyRepository, ValidateFlightInfoAvailabilityUseCase addressRepository,
            OffersRepository distanceFormatter, EventDispatcher dispatcher, DoubleFormatter amountFormatter) {
        Objects.requireNonNull(module);
        Preconditions.checkNotNull(application, "application");
        // All nine actions share the navigator. The constructor takes them as refresh, expand,
        // collapse, share, delivery, card payment, select, center on user location and scroll,
        // which is not the order they are created in.
        TimelineRefreshAction timelineRefreshAction = new TimelineRefreshAction(navigator);
        TimelineSelectAction timelineSelectAction = new TimelineSelectAction(navigator);
        TimelineScrollAction timelineScrollAction = new TimelineScrollAction(navigator);
        TimelineExpandAction timelineExpandAction = new TimelineExpandAction(navigator);
        TimelineCollapseAction timelineCollapseAction = new TimelineCollapseAction(navigator);
        TimelineShareAction timelineShareAction = new TimelineShareAction(navigator);
        DeliveryAction deliveryAction = new DeliveryAction(navigator);
        CenterOnUserLocationAction centerOnUserLocationAction = new CenterOnUserLocationAction(navigator);
        CardPaymentAction cardPaymentAction = new CardPaymentAction(navigator);
        return new DestinationViewModel(application, timeFormatter, terminalRepository, distanceFormatter,
                addressSuggestions, trainLineMapper, leadAddress, trainStationRepository, addressValidator,
                currencyRepository, airlineRepository, addressRepository, fareFormatter, dateFormatter,
                amountFormatter, timelineRefreshAction, timelineExpandAction, timelineCollapseAction,
                timelineShareAction, deliveryAction, cardPaymentAction, timelineSelectAction,
                centerOnUserLocationAction, timelineScrollAction, dispatcher);
    }

    /**
     * The module is only checked, and each call returns a new NoopRepositoryImpl as the
     * RepositoryContract.
     */
    public static RepositoryContract provideNoopRepository(RepositoryModule module) {
        Objects.requireNonNull(module);
        return new NoopRepositoryImpl();
    }
}
