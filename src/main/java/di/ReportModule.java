/*
 * Builds a card view model, the delivery order view model and a filter view model from static
 * methods that each require their scope module and check the Application. The card method reads a
 * booking view model from the current activity's ViewModelStore through a ValueCache-wrapped
 * BookingViewModelProvider and binds it to the payment-selected action. The delivery method wraps
 * one BookingFlowNavigator in eight actions. The filter method gets its three actions from static
 * factory calls over the AddressFlowNavigator. Nothing is kept between calls.
 */
package di;

import android.app.Application;

import androidx.activity.ComponentActivity;
import androidx.lifecycle.ViewModelStore;

import java.util.Objects;

import bindings.ActivityScopeModule;
import app.booking.bindings.AddToCalendarActionKt;
import app.booking.bindings.BookingConfirmationDismissedActionKt;
import app.booking.bindings.BookingViewModelProvider;
import app.booking.bindings.EditCardDismissedRouteAction;
import app.booking.bindings.EditPrebookingActionKt;
import bindings.FragmentScopeModule;
import app.booking.bindings.PaymentSelectedFlowAction;
import bookingdate.GetBookingDateUseCase;
import cache.ValueCache;
import checks.Preconditions;
import core.ModuleBase;
import booking.delivery.DeliveryOrderViewModelImpl;
import tracking.EventDispatcher;
import cardnumber.CardNumberLimits;
import pricing.FareFormatter;
import fare.FareRepository;
import app.format.TimeFormatter;
import provider.ActivityProvider;
import lazyvalue.WrappedProvider;
import lazyvalue.WrappedValue;
import addressselection.BookingAddressResolver;
import navigation.AddressFlowNavigator;
import navigation.BookingFlowNavigator;
import order.FilterViewModel;
import domain.paymentmethod.PaymentMethodSetter;
import offer.FetchOfferUseCase;
import payments.carddetail.AddCardViewModel;
import validation.CardValidator;
import settings.SettingsStore;
import repository.PaymentRepository;
import usecase.SaveCardUseCase;
import countrydetails.CountryDetailsProvider;
import address.GetDeliveryAddressesUseCase;
import order.CreateDeliveryUseCase;
import profile.GetUserNameUseCase;
import wallet.WalletProvider;
import features.FeatureFlag;
import settings.DeliverySettings;
import fleet.FleetRepository;
import app.di.ViewModelFactory;

public final class ReportModule implements ModuleBase {
    /**
     * Built like the card screens in PrebookingModule and SettingsModule, but the dismiss action
     * is bound to the BookingFlowNavigator and cardId is forwarded as given.
     */
    public static AddCardViewModel provideReportViewModel(ActivityScopeModule module, Application application,
            SaveCardUseCase transactionRepository, PaymentRepository tripRepository, CardValidator tripMapper,
            CardNumberLimits tripShareMapper, SettingsStore rideRatingDraftCleaner, EventDispatcher dispatcher,
            CountryDetailsProvider tracker, ViewModelFactory viewModelFactory, ActivityProvider activityProvider,
            BookingFlowNavigator bookingFlowNavigator, String cardId) {
        Objects.requireNonNull(module);
        Preconditions.checkNotNull(application, "application");
        ComponentActivity activity = activityProvider.getActivity();
        // With no activity the store is null, and the provider receives that null.
        ViewModelStore viewModelStore = activity == null ? null : activity.getViewModelStore();
        WrappedProvider bookingViewModelProvider =
                ValueCache.cache(new BookingViewModelProvider(viewModelStore, viewModelFactory));
        // The booking view model is read immediately and cast to DeliveryOrderViewModelImpl. Only
        // PaymentSelectedFlowAction holds it. EditCardDismissedRouteAction uses the navigator instead.
        return new AddCardViewModel(application, tripRepository, tripMapper, tripShareMapper, rideRatingDraftCleaner,
                tracker, transactionRepository, dispatcher, cardId,
                new PaymentSelectedFlowAction(
                        (DeliveryOrderViewModelImpl) ((WrappedValue) bookingViewModelProvider).getValue()),
                new EditCardDismissedRouteAction(bookingFlowNavigator));
    }

    /**
     * Returns a DeliveryOrderViewModelImpl. futureRouteMapper is jk.PaymentRepository, a different
     * type from the imported repository.PaymentRepository used by provideReportViewModel.
     */
    public static DeliveryOrderViewModelImpl provideSearchViewModel(ViewModelScopeModule module,
            Application application, FetchOfferUseCase quoteRepository, GetDeliveryAddressesUseCase addressRepository,
            GetUserNameUseCase bookingRepository, FareRepository currencyRepository, jk.PaymentRepository futureRouteMapper,
            FeatureFlag<Boolean> analyticsTracker, PaymentMethodSetter cardDataRepository,
            DeliverySettings airportSuggestions, CreateDeliveryUseCase locationRepository, WalletProvider airportRepository,
            GetBookingDateUseCase airportSearchFilter, EventDispatcher dispatcher, FareFormatter currencyFormatter,
            BookingFlowNavigator navigator, TimeFormatter timeFormatter) {
        Objects.requireNonNull(module);
        Preconditions.checkNotNull(application, "application");
        // DateDismissedAction is not imported here, so it does not refer to the
        // app.booking.bindings class used in PrebookingModule.
        DateDismissedAction dateDismissedAction = new DateDismissedAction(navigator);
        // All eight actions wrap the same BookingFlowNavigator.
        BookingLoadAction bookingLoadAction = new BookingLoadAction(navigator);
        DeliveryStatusAction deliveryStatusAction = new DeliveryStatusAction(navigator);
        DeliveryRefreshAction deliveryRefreshAction = new DeliveryRefreshAction(navigator);
        DeliveryRouteAction deliveryRouteAction = new DeliveryRouteAction(navigator);
        DeliveryReviewAction deliveryReviewAction = new DeliveryReviewAction(navigator);
        DeliveryCancelAction deliveryCancelAction = new DeliveryCancelAction(navigator);
        DeliveryTipAction deliveryTipAction = new DeliveryTipAction(navigator);
        // analyticsTracker, the Boolean feature flag, moves to after airportSearchFilter. The
        // actions after timeFormatter go as dismissed, load, status, route, review, tip, refresh
        // and cancel, not in their creation order.
        return new DeliveryOrderViewModelImpl(application, quoteRepository, addressRepository, bookingRepository,
                currencyRepository, futureRouteMapper, cardDataRepository, airportSuggestions, locationRepository,
                airportRepository, airportSearchFilter, analyticsTracker, dispatcher, currencyFormatter,
                timeFormatter, dateDismissedAction, bookingLoadAction, deliveryStatusAction, deliveryRouteAction,
                deliveryReviewAction, deliveryTipAction, deliveryRefreshAction, deliveryCancelAction);
    }

    /**
     * addressFlowNavigator itself is not passed on, and reaches the view model only through the
     * three actions.
     */
    public static FilterViewModel provideFilterViewModel(FragmentScopeModule module, Application application,
            AddressFlowNavigator addressFlowNavigator, TimeFormatter leadProvidedFormatter,
            TimeFormatter pickupDatePickerTimeFormatter, FareFormatter amountFormatter,
            FleetRepository vehicleRepository, BookingAddressResolver locationRepository, EventDispatcher dispatcher,
            FareRepository currencyRepository) {
        Objects.requireNonNull(module);
        Preconditions.checkNotNull(application, "application");
        var editPrebookingAction = EditPrebookingActionKt.EditPrebookingAction(addressFlowNavigator);
        var addToCalendarAction = AddToCalendarActionKt.AddToCalendarAction(addressFlowNavigator);
        var bookingConfirmationDismissedAction =
                BookingConfirmationDismissedActionKt.BookingConfirmationDismissedAction(addressFlowNavigator);
        // leadProvidedFormatter and pickupDatePickerTimeFormatter share the TimeFormatter type and
        // are told apart only by position.
        return new FilterViewModel(application, leadProvidedFormatter, pickupDatePickerTimeFormatter, amountFormatter,
                locationRepository, editPrebookingAction, addToCalendarAction, bookingConfirmationDismissedAction,
                vehicleRepository, currencyRepository, dispatcher);
    }
}
