package di;

import android.app.Application;

import androidx.activity.ComponentActivity;
import androidx.lifecycle.ViewModelStore;

import java.util.Objects;

import bindings.ActivityScopeModule;
import app.booking.bindings.EditCardDismissedRouteAction;
import bindings.EndContinuationAction;
import app.booking.bindings.EndRideThirdAction;
import bindings.FragmentScopeModule;
import app.booking.bindings.PaymentMethodRefreshAction;
import app.booking.bindings.SecondViewModelProvider;
import bindings.StoreRatingPromptAction;
import cache.ValueCache;
import cart.HistoryViewModel;
import cartdata.CartRepository;
import checks.Preconditions;
import core.ModuleBase;
import driver.DriverFlowNavigator;
import tracking.EventDispatcher;
import exporting.ReportExporter;
import features.HistoryFilter;
import history.HistoryRepository;
import historysource.HistoryDataSource;
import provider.ActivityProvider;
import lazyvalue.WrappedProvider;
import lazyvalue.WrappedValue;
import modules.RepositoryModule;
import navigation.BookingFlowNavigator;
import paymentmethods.PaymentMethodsStore;
import report.CheckoutViewModel;
import reportmapping.ReportMapper;
import reportprefs.ReportPreferences;
import reportsource.ReportDataSource;
import reportstore.ReportRepository;
import reporttracking.ReportTracker;
import repository.EmptyRepositoryImpl;
import repository.RepositoryContract;
import tracking.LocationTracker;
import app.di.ViewModelFactory;

/**
 * Holds the checkout and history providers, plus a RepositoryContract binding under
 * RepositoryModule.
 */
public final class SettingsModule implements ModuleBase {
    public static CheckoutViewModel provideCheckoutViewModel(ActivityScopeModule module, Application application,
            ReportRepository transactionRepository, ReportDataSource tripRepository, ReportMapper tripMapper,
            ReportExporter tripShareMapper, ReportPreferences rideRatingDraftCleaner, EventDispatcher dispatcher,
            ReportTracker tracker, ViewModelFactory viewModelFactory, ActivityProvider activityProvider,
            BookingFlowNavigator bookingFlowNavigator) {
        Objects.requireNonNull(module);
        Preconditions.checkNotNull(application, "application");
        ComponentActivity activity = activityProvider.getActivity();
        // When there is no activity, a null store is handed to the provider.
        ViewModelStore viewModelStore = activity == null ? null : activity.getViewModelStore();
        WrappedProvider paymentMethodsStoreProvider =
                ValueCache.cache(new SecondViewModelProvider(viewModelStore, viewModelFactory));
        // The value from SecondViewModelProvider is read here and must be a PaymentMethodsStore.
        // Any other type fails the cast when this method runs.
        return new CheckoutViewModel(application, tripRepository, tripMapper, tripShareMapper, rideRatingDraftCleaner,
                tracker, transactionRepository, dispatcher,
                new PaymentMethodRefreshAction(
                        (PaymentMethodsStore) ((WrappedValue) paymentMethodsStoreProvider).getValue()),
                new EditCardDismissedRouteAction(bookingFlowNavigator));
    }

    /**
     * tripRepository is a LocationTracker and is passed ninth, after the three actions. All three
     * actions wrap the same DriverFlowNavigator.
     */
    public static HistoryViewModel provideHistoryViewModel(FragmentScopeModule module, Application application,
            LocationTracker tripRepository, HistoryRepository tripHistoryRepository,
            HistoryDataSource tripHistoryDataSource, EventDispatcher dispatcher, CartRepository cartRepository,
            HistoryFilter filter, DriverFlowNavigator navigator) {
        Objects.requireNonNull(module);
        Preconditions.checkNotNull(application, "application");
        EndRideThirdAction endRideThirdAction = new EndRideThirdAction(navigator);
        EndContinuationAction endContinuationAction = new EndContinuationAction(navigator);
        StoreRatingPromptAction storeRatingPromptAction = new StoreRatingPromptAction(navigator);
        return new HistoryViewModel(application, tripHistoryRepository, tripHistoryDataSource, cartRepository, filter,
                endRideThirdAction, endContinuationAction, storeRatingPromptAction, tripRepository, dispatcher);
    }

    /**
     * Returns a new EmptyRepositoryImpl on every call. The module is only checked for null.
     */
    public static RepositoryContract provideEmptyRepository(RepositoryModule module) {
        Objects.requireNonNull(module);
        return new EmptyRepositoryImpl();
    }
}
