/*
 * Builds a card view model, a rating view model and a repository from static methods that each
 * require their module argument. The card method reads a payment methods view model from the
 * current activity's ViewModelStore through a ValueCache-wrapped PaymentMethodsStoreProvider and
 * binds it to the refresh action. The rating method wraps one DriverFlowNavigator in its actions.
 * The repository method needs no Application and returns a new EmptyRepositoryImpl.
 */
package di;

import android.app.Application;

import androidx.activity.ComponentActivity;
import androidx.lifecycle.ViewModelStore;

import java.util.Objects;

import bindings.ActivityScopeModule;
import app.booking.bindings.EditCardDismissedRouteAction;
import bindings.EndContinuationAction;
import app.booking.bindings.EndRideThirdActionKt;
import bindings.FragmentScopeModule;
import app.booking.bindings.PaymentMethodRefreshAction;
import app.booking.bindings.PaymentMethodsStoreProvider;
import bindings.StoreRatingPromptAction;
import cache.ValueCache;
import rating.RatingViewModel;
import checks.Preconditions;
import core.ModuleBase;
import driver.DriverFlowNavigator;
import tracking.EventDispatcher;
import cardnumber.CardNumberLimits;
import rating.RatingRepository;
import provider.ActivityProvider;
import lazyvalue.WrappedProvider;
import lazyvalue.WrappedValue;
import modules.RepositoryModule;
import navigation.BookingFlowNavigator;
import app.payment.viewmodel.PaymentMethodsViewModel;
import payments.carddetail.AddCardViewModel;
import validation.CardValidator;
import settings.SettingsStore;
import repository.PaymentRepository;
import usecase.SaveCardUseCase;
import countrydetails.CountryDetailsProvider;
import repository.EmptyRepositoryImpl;
import repository.RepositoryContract;
import app.repository.RideRepository;
import app.di.ViewModelFactory;

public final class SettingsModule implements ModuleBase {
    /**
     * Builds the card screen with a null cardId, with its refresh action bound to the view model
     * from the activity store and its dismiss action bound to the BookingFlowNavigator.
     */
    public static AddCardViewModel provideCheckoutViewModel(ActivityScopeModule module, Application application,
            SaveCardUseCase transactionRepository, PaymentRepository tripRepository, CardValidator tripMapper,
            CardNumberLimits tripShareMapper, SettingsStore rideRatingDraftCleaner, EventDispatcher dispatcher,
            CountryDetailsProvider tracker, ViewModelFactory viewModelFactory, ActivityProvider activityProvider,
            BookingFlowNavigator bookingFlowNavigator) {
        Objects.requireNonNull(module);
        Preconditions.checkNotNull(application, "application");
        ComponentActivity activity = activityProvider.getActivity();
        // A missing activity gives a null store, which PaymentMethodsStoreProvider receives as is.
        ViewModelStore viewModelStore = activity == null ? null : activity.getViewModelStore();
        WrappedProvider paymentMethodsStoreProvider =
                ValueCache.cache(new PaymentMethodsStoreProvider(viewModelStore, viewModelFactory));
        // The value from PaymentMethodsStoreProvider is read here and must be a PaymentMethodsViewModel.
        // Any other type fails the cast when this method runs.
        // A new card: no card id.
        return new AddCardViewModel(application, tripRepository, tripMapper, tripShareMapper, rideRatingDraftCleaner,
                tracker, transactionRepository, dispatcher, null,
                new PaymentMethodRefreshAction(
                        (PaymentMethodsViewModel) ((WrappedValue) paymentMethodsStoreProvider).getValue()),
                new EditCardDismissedRouteAction(bookingFlowNavigator));
    }

    /**
     * The ride's rating. The first end action closes a rating that is not sent to the store; the
     * second is not handed on. All three actions wrap the same DriverFlowNavigator.
     */
    public static RatingViewModel provideHistoryViewModel(FragmentScopeModule module, Application application,
            RideRepository tripRepository, RatingRepository tripHistoryRepository,
            EventDispatcher dispatcher, DriverFlowNavigator navigator) {
        Objects.requireNonNull(module);
        Preconditions.checkNotNull(application, "application");
        var endRideThirdAction = EndRideThirdActionKt.EndRideThirdAction(navigator);
        EndContinuationAction endContinuationAction = new EndContinuationAction(navigator);
        StoreRatingPromptAction storeRatingPromptAction = new StoreRatingPromptAction(navigator);
        // The RatingRepository goes before the RideRepository, then the dispatcher, the end-ride
        // action and the store prompt action.
        return new RatingViewModel(application, tripHistoryRepository, tripRepository, dispatcher, endRideThirdAction,
                storeRatingPromptAction);
    }

    public static RepositoryContract provideEmptyRepository(RepositoryModule module) {
        // The module is only checked, and each call returns a new EmptyRepositoryImpl.
        Objects.requireNonNull(module);
        return new EmptyRepositoryImpl();
    }
}
