/*
 * Provides a message repository and three view models, each from a static method that requires its
 * scope module, checks the Application, and builds small action objects around a navigator or a
 * view model before one constructor call. The routing method reads an offer view model from the
 * current activity's ViewModelStore through a ValueCache-wrapped CouponNotesViewModelProvider and
 * feeds it to the notes-submitted action. The destination search method instead receives the
 * delivery order view model as an argument and checks it for null. No state is kept between calls,
 * and each call makes new action objects.
 */
package di;

import android.app.Application;

import androidx.activity.ComponentActivity;
import androidx.lifecycle.ViewModelStore;

import java.util.Objects;

import bindings.ActivityScopeModule;
import app.booking.bindings.CouponNotesViewModelProvider;
import app.booking.bindings.DeliveryAddressDismissedAction;
import app.booking.bindings.JdDeliveryAddressSetRef;
import bindings.DrivingStatusChangedAction;
import bindings.FragmentScopeModule;
import app.booking.bindings.NotesDismissedActionKt;
import app.booking.bindings.NotesSubmittedActionKt;
import bindings.ServiceScopeModule;
import bindings.TripStoppedChangedAction;
import cache.ValueCache;
import checks.Preconditions;
import favourites.FavouriteRepository;
import core.ModuleBase;
import booking.delivery.DeliveryOrderViewModelImpl;
import driver.DriverFlowNavigator;
import tracking.EventDispatcher;
import exporting.NotificationSource;
import app.favourites.FavouriteActionsViewModel;
import provider.ActivityProvider;
import lazyvalue.WrappedProvider;
import lazyvalue.WrappedValue;
import messagestore.MessageStore;
import messaging.MessageRepository;
import navigation.AddressFlowNavigator;
import navigation.BookingFlowNavigator;
import app.offer.OfferViewModelImpl;
import com.belronex.passengerapp.presentation.address.search.DestinationAddressSearchViewModel;
import pn.BookingAddressUpdater;
import app.address.AddressSearch;
import routing.RoutingRepository;
import routingprefs.RoutingPreferences;
import routingscreen.RoutingViewModel;
import app.di.ViewModelFactory;

public final class ChatModule implements ModuleBase {
    /**
     * Both status actions share the one DriverFlowNavigator passed in. The parameter named
     * messageRepository is really the MessageStore, and it goes after the two actions.
     */
    public static MessageRepository provideMessageRepository(ServiceScopeModule module, Application application,
            DriverFlowNavigator drivingRepository, MessageStore messageRepository, EventDispatcher dispatcher) {
        Objects.requireNonNull(module);
        Preconditions.checkNotNull(application, "application");
        return new MessageRepository(application, new DrivingStatusChangedAction(drivingRepository),
                new TripStoppedChangedAction(drivingRepository), messageRepository, dispatcher);
    }

    public static FavouriteActionsViewModel provideContactViewModel(ViewModelScopeModule module,
            Application application, AddressFlowNavigator repository, FavouriteRepository routesRepository,
            EventDispatcher dispatcher) {
        Objects.requireNonNull(module);
        Preconditions.checkNotNull(application, "application");
        // These two action names are not imported, so they are not the app.booking.bindings
        // classes of the same names that are written out in full in provideOrderDetailViewModel.
        // Keep the two sets apart when editing.
        return new FavouriteActionsViewModel(application, new CreateFavouriteFlowAction(repository),
                new FavouriteActionsFlowAction(repository), routesRepository, dispatcher);
    }

    public static RoutingViewModel provideRoutingViewModel(ActivityScopeModule module, Application application,
            RoutingRepository routesRepository, RoutingPreferences preferences,
            NotificationSource notificationRepository, EventDispatcher dispatcher, AddressFlowNavigator navigator,
            ViewModelFactory viewModelFactory, ActivityProvider activityProvider) {
        Objects.requireNonNull(module);
        Preconditions.checkNotNull(application, "application");
        // A missing activity leaves the store null, and that null is what the provider receives.
        ComponentActivity activity = activityProvider.getActivity();
        ViewModelStore viewModelStore = activity == null ? null : activity.getViewModelStore();
        WrappedProvider offerViewModelProvider =
                ValueCache.cache(new CouponNotesViewModelProvider(viewModelStore, viewModelFactory));
        // The notes actions come from static factory calls. getValue runs now, so the offer view
        // model is resolved while this method runs, and the cast fails if the value is not an
        // OfferViewModelImpl.
        return new RoutingViewModel(application, routesRepository, preferences, notificationRepository, dispatcher,
                NotesSubmittedActionKt.NotesSubmittedAction((OfferViewModelImpl) ((WrappedValue) offerViewModelProvider).getValue()),
                NotesDismissedActionKt.NotesDismissedAction(navigator));
    }

    public static DestinationAddressSearchViewModel provideOrderDetailViewModel(FragmentScopeModule module,
            Application application, AddressSearch repository, BookingAddressUpdater tripMapper,
            EventDispatcher dispatcher, DeliveryOrderViewModelImpl deliveryOrderViewModel,
            BookingFlowNavigator addressFlowNavigator) {
        Objects.requireNonNull(module);
        Preconditions.checkNotNull(application, "application");
        // Checked before JdDeliveryAddressSetRef is built from it, so a null view model fails in
        // this method.
        Preconditions.checkNotNull(deliveryOrderViewModel, "deliveryOrderViewModel");
        DeliveryAddressDismissedAction addressDismissedAction =
                new DeliveryAddressDismissedAction(addressFlowNavigator);
        JdDeliveryAddressSetRef addressSetAction = new JdDeliveryAddressSetRef(deliveryOrderViewModel);
        // Fully qualified so that these two favourite actions come from app.booking.bindings
        // rather than the same-named types used in provideContactViewModel. Both wrap the
        // BookingFlowNavigator.
        app.booking.bindings.CreateFavouriteFlowAction createFavouriteAction = new app.booking.bindings.CreateFavouriteFlowAction(addressFlowNavigator);
        app.booking.bindings.FavouriteActionsFlowAction favouriteActionsAction =
                new app.booking.bindings.FavouriteActionsFlowAction(addressFlowNavigator);
        // addressSetAction goes last, after dispatcher. Keep this in step with the constructor.
        return new DestinationAddressSearchViewModel(application, repository, tripMapper, addressDismissedAction,
                createFavouriteAction, favouriteActionsAction, dispatcher, addressSetAction);
    }
}
