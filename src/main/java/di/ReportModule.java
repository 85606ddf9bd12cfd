package di;

import android.app.Application;

import androidx.activity.ComponentActivity;
import androidx.lifecycle.ViewModelStore;

import java.util.Objects;

import bindings.ActivityScopeModule;
import app.booking.bindings.AddToCalendarAction;
import app.booking.bindings.BookingConfirmationDismissedAction;
import app.booking.bindings.BookingViewModelProvider;
import bindings.EditCardDismissedAction;
import app.booking.bindings.EditPrebookingAction;
import bindings.FragmentScopeModule;
import bindings.PaymentMethodUpdatedAction;
import bookingdate.GetBookingDateUseCase;
import cache.ValueCache;
import checks.Preconditions;
import core.ModuleBase;
import booking.delivery.DeliveryOrderViewModelImpl;
import tracking.EventDispatcher;
import exporting.ReportExporter;
import fareformat.FareFormatter;
import fares.FareRepository;
import app.format.TimeFormatter;
import provider.ActivityProvider;
import lazyvalue.WrappedProvider;
import lazyvalue.WrappedValue;
import locations.LocationRepository;
import navigation.AddressFlowNavigator;
import navigation.BookingFlowNavigator;
import order.FilterViewModel;
import domain.paymentmethod.PaymentMethodSetter;
import offer.FetchOfferUseCase;
import report.ReportViewModel;
import reportmapping.ReportMapper;
import reportprefs.ReportPreferences;
import reportsource.ReportDataSource;
import reportstore.ReportRepository;
import reporttracking.ReportTracker;
import search.SearchRepository;
import searchcache.SearchCache;
import searchfilter.SearchFilter;
import searchmapping.SearchResultMapper;
import searchsource.SearchSource;
import searchtracking.SearchTracker;
import suggestions.SearchSuggestions;
import vehicles.VehicleRepository;
import app.di.ViewModelFactory;

/**
 * Holds the report, delivery-order and filter providers. ReportViewModel takes a
 * DeliveryOrderViewModelImpl from the activity store. That is the same type provideSearchViewModel
 * builds.
 */
public final class ReportModule implements ModuleBase {
    public static ReportViewModel provideReportViewModel(ActivityScopeModule module, Application application,
            ReportRepository transactionRepository, ReportDataSource tripRepository, ReportMapper tripMapper,
            ReportExporter tripShareMapper, ReportPreferences rideRatingDraftCleaner, EventDispatcher dispatcher,
            ReportTracker tracker, ViewModelFactory viewModelFactory, ActivityProvider activityProvider,
            BookingFlowNavigator bookingFlowNavigator) {
        Objects.requireNonNull(module);
        Preconditions.checkNotNull(application, "application");
        ComponentActivity activity = activityProvider.getActivity();
        // A null store is passed on unchanged when there is no activity.
        ViewModelStore viewModelStore = activity == null ? null : activity.getViewModelStore();
        WrappedProvider bookingViewModelProvider =
                ValueCache.cache(new BookingViewModelProvider(viewModelStore, viewModelFactory));
        // The booking view model is read immediately and cast to DeliveryOrderViewModelImpl. Only
        // PaymentMethodUpdatedAction holds it. EditCardDismissedAction uses the navigator instead.
        return new ReportViewModel(application, tripRepository, tripMapper, tripShareMapper, rideRatingDraftCleaner,
                tracker, transactionRepository, dispatcher,
                new PaymentMethodUpdatedAction(
                        (DeliveryOrderViewModelImpl) ((WrappedValue) bookingViewModelProvider).getValue()),
                new EditCardDismissedAction(bookingFlowNavigator));
    }

    /**
     * All eight actions wrap the one BookingFlowNavigator. Each call creates fresh instances.
     */
    public static DeliveryOrderViewModelImpl provideSearchViewModel(ViewModelScopeModule module,
            Application application, FetchOfferUseCase quoteRepository, SearchRepository addressRepository,
            SearchFilter bookingRepository, FareRepository currencyRepository, SearchResultMapper futureRouteMapper,
            SearchTracker analyticsTracker, PaymentMethodSetter cardDataRepository,
            SearchSuggestions airportSuggestions, SearchCache locationRepository, SearchSource airportRepository,
            GetBookingDateUseCase airportSearchFilter, EventDispatcher dispatcher, FareFormatter currencyFormatter,
            BookingFlowNavigator navigator, TimeFormatter timeFormatter) {
        Objects.requireNonNull(module);
        Preconditions.checkNotNull(application, "application");
        DateDismissedAction dateDismissedAction = new DateDismissedAction(navigator);
        BookingLoadAction bookingLoadAction = new BookingLoadAction(navigator);
        DeliveryStatusAction deliveryStatusAction = new DeliveryStatusAction(navigator);
        DeliveryRefreshAction deliveryRefreshAction = new DeliveryRefreshAction(navigator);
        DeliveryRouteAction deliveryRouteAction = new DeliveryRouteAction(navigator);
        DeliveryReviewAction deliveryReviewAction = new DeliveryReviewAction(navigator);
        DeliveryCancelAction deliveryCancelAction = new DeliveryCancelAction(navigator);
        DeliveryTipAction deliveryTipAction = new DeliveryTipAction(navigator);
        // Argument order differs from build order. deliveryTipAction comes before
        // deliveryRefreshAction and deliveryCancelAction, and analyticsTracker follows
        // airportSearchFilter. Check positions against the constructor when adding an argument.
        return new DeliveryOrderViewModelImpl(application, quoteRepository, addressRepository, bookingRepository,
                currencyRepository, futureRouteMapper, cardDataRepository, airportSuggestions, locationRepository,
                airportRepository, airportSearchFilter, analyticsTracker, dispatcher, currencyFormatter,
                timeFormatter, dateDismissedAction, bookingLoadAction, deliveryStatusAction, deliveryRouteAction,
                deliveryReviewAction, deliveryTipAction, deliveryRefreshAction, deliveryCancelAction);
    }

    /**
     * leadProvidedFormatter and pickupDatePickerTimeFormatter are both TimeFormatter and go second
     * and third. Swapping them would compile and silently change which formatter fills each slot.
     */
    public static FilterViewModel provideFilterViewModel(FragmentScopeModule module, Application application,
            AddressFlowNavigator addressFlowNavigator, TimeFormatter leadProvidedFormatter,
            TimeFormatter pickupDatePickerTimeFormatter, FareFormatter amountFormatter,
            VehicleRepository vehicleRepository, LocationRepository locationRepository, EventDispatcher dispatcher,
            FareRepository currencyRepository) {
        Objects.requireNonNull(module);
        Preconditions.checkNotNull(application, "application");
        // All three actions share the same AddressFlowNavigator.
        EditPrebookingAction editPrebookingAction = new EditPrebookingAction(addressFlowNavigator);
        AddToCalendarAction addToCalendarAction = new AddToCalendarAction(addressFlowNavigator);
        BookingConfirmationDismissedAction bookingConfirmationDismissedAction =
                new BookingConfirmationDismissedAction(addressFlowNavigator);
        return new FilterViewModel(application, leadProvidedFormatter, pickupDatePickerTimeFormatter, amountFormatter,
                locationRepository, editPrebookingAction, addToCalendarAction, bookingConfirmationDismissedAction,
                vehicleRepository, currencyRepository, dispatcher);
    }
}
