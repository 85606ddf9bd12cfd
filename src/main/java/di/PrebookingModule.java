package di;

import android.app.Application;

import androidx.activity.ComponentActivity;
import androidx.lifecycle.ViewModelStore;

import java.util.Objects;

import alertstore.AlertStore;
import bindings.ActivityScopeModule;
import app.booking.bindings.BookingViewModelLoader;
import bindings.DestinationAddressDismissedAction;
import app.booking.bindings.DestinationAddressSetAction;
import bindings.DestinationCreateFavouriteAction;
import bindings.DestinationFavouriteActionsAction;
import bindings.FragmentScopeModule;
import bindings.ReviewEditCardDismissedAction;
import bindings.ReviewPaymentMethodUpdatedAction;
import bindings.ScheduleDateDismissedAction;
import bindings.ScheduleDatePickerAction;
import bindings.ScheduleDateSelectedAction;
import bindings.ScheduleTimePickerAction;
import bindings.ServiceScopeModule;
import app.booking.bindings.ViewModelStoreGetter;
import bookingdate.GetBookingDateUseCase;
import presentation.view.BookingScreenView;
import cache.ValueCache;
import checks.Preconditions;
import core.ModuleBase;
import booking.delivery.DeliveryOrderViewModelImpl;
import tracking.EventDispatcher;
import exporting.ReportExporter;
import app.format.TimeFormatter;
import provider.ActivityProvider;
import lazyvalue.WrappedProvider;
import lazyvalue.WrappedValue;
import navigation.AddressFlowNavigator;
import navigation.BookingFlowNavigator;
import order.DestinationViewModel;
import orderdetail.PrebookingViewModel;
import orderdetailmapping.OrderDetailMapper;
import orderdetailsource.OrderDetailDataSource;
import orderdetailtracking.OrderDetailTracker;
import pairing.finalization.PairingFinalizationViewModelImpl;
import reportmapping.ReportMapper;
import reportprefs.ReportPreferences;
import reportsource.ReportDataSource;
import reportstore.ReportRepository;
import reporttracking.ReportTracker;
import review.ReviewViewModel;
import app.schedule.viewmodel.ScheduleDeliveryViewModel;
import support.SupportDataSource;
import supporttracking.SupportTracker;
import app.di.ViewModelFactory;
import wallet.WalletRepository;

/**
 * Holds the schedule, wallet, review and prebooking providers. They draw on the activity store,
 * the service and view-model scopes, and an injected DestinationViewModel.
 */
public final class PrebookingModule implements ModuleBase {
    /**
     * timeFormatter and dateFormatter are both TimeFormatter and are passed in that order.
     * Swapping them would compile.
     */
    public static ScheduleDeliveryViewModel provideSupportViewModel(ServiceScopeModule module,
            Application application, TimeFormatter timeFormatter, TimeFormatter dateFormatter,
            BookingFlowNavigator navigator, GetBookingDateUseCase supportDataSource,
            SupportDataSource supportRepository, SupportTracker supportTracker, EventDispatcher dispatcher,
            ViewModelFactory viewModelFactory, ActivityProvider activityProvider) {
        Objects.requireNonNull(module);
        Preconditions.checkNotNull(application, "application");
        ComponentActivity activity = activityProvider.getActivity();
        // When there is no activity, the loader gets a null store.
        ViewModelStore viewModelStore = activity == null ? null : activity.getViewModelStore();
        WrappedProvider bookingViewModelLoaderProvider =
                ValueCache.cache(new BookingViewModelLoader(viewModelStore, viewModelFactory));
        ScheduleDatePickerAction datePickerAction = new ScheduleDatePickerAction(navigator);
        ScheduleTimePickerAction timePickerAction = new ScheduleTimePickerAction(navigator);
        // Only this action holds the loaded view model, read now and cast to
        // DeliveryOrderViewModelImpl. The other three actions use the navigator.
        ScheduleDateSelectedAction dateSelectedAction = new ScheduleDateSelectedAction(
                (DeliveryOrderViewModelImpl) ((WrappedValue) bookingViewModelLoaderProvider).getValue());
        ScheduleDateDismissedAction dateDismissedAction = new ScheduleDateDismissedAction(navigator);
        // Actions and data sources are interleaved. Date-picker and time-picker go fourth and
        // fifth, and dateSelectedAction follows dispatcher.
        return new ScheduleDeliveryViewModel(application, timeFormatter, dateFormatter, datePickerAction,
                timePickerAction, supportDataSource, supportRepository, supportTracker, dispatcher,
                dateSelectedAction, dateDismissedAction);
    }

    public static WalletRepository provideWalletRepository(ViewModelScopeModule module, Application application,
            AddressFlowNavigator addressFlowNavigator, AlertStore alertStore, EventDispatcher dispatcher) {
        Objects.requireNonNull(module);
        Preconditions.checkNotNull(application, "application");
        // Both wallet actions wrap the same AddressFlowNavigator. Each call creates new instances.
        return new WalletRepository(application, new WalletAddAction(addressFlowNavigator),
                new WalletRemoveAction(addressFlowNavigator), alertStore, dispatcher);
    }

    public static ReviewViewModel provideReviewViewModel(ActivityScopeModule module, Application application,
            ReportRepository transactionRepository, ReportDataSource tripRepository, ReportMapper tripMapper,
            ReportExporter tripShareMapper, ReportPreferences rideRatingDraftCleaner, EventDispatcher dispatcher,
            ReportTracker tracker, ViewModelFactory viewModelFactory, ActivityProvider activityProvider,
            BookingScreenView bookingScreenView) {
        Objects.requireNonNull(module);
        Preconditions.checkNotNull(application, "application");
        ComponentActivity activity = activityProvider.getActivity();
        // A null store is passed on unchanged when there is no activity.
        ViewModelStore viewModelStore = activity == null ? null : activity.getViewModelStore();
        WrappedProvider offerViewModelProvider =
                ValueCache.cache(new ViewModelStoreGetter(viewModelStore, viewModelFactory));
        // The store value must be a PairingFinalizationViewModelImpl or the cast fails during this
        // call. ReviewEditCardDismissedAction takes the BookingScreenView, not a navigator.
        return new ReviewViewModel(application, tripRepository, tripMapper, tripShareMapper, rideRatingDraftCleaner,
                tracker, transactionRepository, dispatcher,
                new ReviewPaymentMethodUpdatedAction(
                        (PairingFinalizationViewModelImpl) ((WrappedValue) offerViewModelProvider).getValue()),
                new ReviewEditCardDismissedAction(bookingScreenView));
    }

    public static PrebookingViewModel providePrebookingViewModel(FragmentScopeModule module, Application application,
            OrderDetailDataSource repository, OrderDetailMapper tripMapper, OrderDetailTracker tracker,
            EventDispatcher dispatcher, DestinationViewModel editPrebookingConfirmationViewModel,
            BookingFlowNavigator addressFlowNavigator) {
        Objects.requireNonNull(module);
        Preconditions.checkNotNull(application, "application");
        // The injected DestinationViewModel is checked for null because
        // DestinationAddressSetAction keeps it. The other three actions share the navigator.
        Preconditions.checkNotNull(editPrebookingConfirmationViewModel, "editPrebookingConfirmationViewModel");
        DestinationAddressDismissedAction addressDismissedAction =
                new DestinationAddressDismissedAction(addressFlowNavigator);
        DestinationAddressSetAction addressSetAction =
                new DestinationAddressSetAction(editPrebookingConfirmationViewModel);
        DestinationCreateFavouriteAction createFavouriteAction =
                new DestinationCreateFavouriteAction(addressFlowNavigator);
        DestinationFavouriteActionsAction favouriteActionsAction =
                new DestinationFavouriteActionsAction(addressFlowNavigator);
        return new PrebookingViewModel(application, repository, tripMapper, addressDismissedAction,
                createFavouriteAction, favouriteActionsAction, dispatcher, tracker, addressSetAction);
    }
}
