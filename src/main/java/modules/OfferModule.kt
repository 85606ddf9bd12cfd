package modules

import android.app.Application
import androidx.lifecycle.ViewModelStore
import app.addresses.GetBookingAddressesUseCase
import app.booking.CreateBookingUseCase
import app.booking.bindings.CouponSelectedAction
import app.booking.bindings.CouponsDismissedAction
import app.booking.bindings.DismissAddressAndOfferRef
import app.booking.bindings.OnBookingConfirmationDismissedRef
import app.booking.bindings.ScreenViewModelLoader
import app.booking.bindings.ViewModelServiceModule
import app.booking.coordinator.PlaceBookingCoordinatorImpl
import app.booking.eta.EtaSaver
import app.bookingoptions.BookingOptionsUseCase
import app.config.ConfigValue
import app.coupons.ManageCouponsNavigatorImpl
import app.di.ViewModelFactory
import app.dorlevan.BookingScreenViewModel
import app.eta.EtaDataSource
import app.features.FeatureToggle
import app.fleets.GetFleetsUseCase
import app.format.OfferDateFormatter
import app.format.PercentageFormatter
import app.format.PriceFormatter
import app.module.ServiceModuleE
import app.notes.HasBookingNotesUseCase
import app.offer.OfferPaymentPrompts
import app.offer.OfferViewModelImpl
import app.offerselection.SavePreferredOfferUseCase
import app.payment.selection.GetPaymentMethodUseCase
import app.payment.validation.ValidatePaymentMethodUseCase
import app.pickupdate.GetPickupDateUseCase
import app.preferredoffer.GetPreferredOfferUseCase
import booking.BookingRepository
import coupon.list.PromoCodeListViewModelImpl
import fare.FareFormatter
import fleet.OfferNetworkRepository
import fleet.OffersApi
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.SupervisorJob
import kotlinx.coroutines.launch
import navigation.AddressFlowNavigator
import okhttp3.OkHttpClient
import repository.CouponApi
import repository.CouponNetworkRepository
import storage.KeyValueStore
import tracking.EventDispatcher
import java.time.ZonedDateTime
import ye.Provider
import booking.currentDraft

/**
 * The offer sheet and what it opens: the offers' and promo codes' backend APIs and repositories, and
 * the view models, made as the modules of the first commit make them (app.module.ServiceModuleE)
 * with the booking host's navigator; the notes' and the custom fields' are di.ChatModule's and
 * di.ActivityViewModelModule's.
 */
class OfferModule {
    // The navigator's suspending steps only post to the UI thread; the sheet's actions start them here.
    private val navigation = CoroutineScope(SupervisorJob() + Dispatchers.Main.immediate)

    fun offersApi(clientBuilder: OkHttpClient.Builder) = Provider(OffersApi::class.java, clientBuilder, BASE_URL)

    fun couponApi(clientBuilder: OkHttpClient.Builder) = Provider(CouponApi::class.java, clientBuilder, BASE_URL)

    fun offerRepository(api: Provider<OffersApi>, bookings: BookingRepository) = OfferNetworkRepository(api, bookings)

    fun couponRepository(api: Provider<CouponApi>, bookings: BookingRepository) = CouponNetworkRepository(api, bookings)

    fun offerViewModel(
        application: Application,
        bookings: BookingRepository,
        offers: OfferNetworkRepository,
        coupons: CouponNetworkRepository,
        offersApi: Provider<OffersApi>,
        eta: EtaDataSource,
        etaSaver: EtaSaver,
        store: KeyValueStore,
        dispatcher: EventDispatcher,
        navigator: AddressFlowNavigator,
        coordinator: PlaceBookingCoordinatorImpl,
        googlePay: app.payment.googlepay.PaymentRepository,
    ): OfferViewModelImpl {
        val bookingOptions = BookingOptionsUseCase(navigator)
        val prompts = OfferPaymentPrompts(bookings, store, googlePay)
        return OfferViewModelImpl(
            application,
            GetPreferredOfferUseCase(offers, offers),
            SavePreferredOfferUseCase(offers),
            GetFleetsUseCase(offers),
            GetPaymentMethodUseCase(bookings),
            ValidatePaymentMethodUseCase(),
            eta,
            etaSaver,
            HasBookingNotesUseCase(bookings),
            GetPickupDateUseCase(bookings),
            coupons,
            CreateBookingUseCase(offersApi),
            dispatcher,
            preBookingEnabledConfig = ConfigValue(true),
            paymentSelectionLockedConfig = ConfigValue(false),
            bookingNotesEnabledConfig = ConfigValue(true),
            promoCodeEnabledFeature = FeatureToggle(true),
            bookingWarningFeature = FeatureToggle(false),
            getBookingAddresses = GetBookingAddressesUseCase(bookings),
            fareFormatter = FareFormatter(application, PriceFormatter(application)),
            dateFormatter = OfferDateFormatter(application),
            percentFormatter = PercentageFormatter(application),
            priceFormatter = PriceFormatter(application),
            preBookingFlow = FeatureToggle(false),
            onFleetAction = bookingOptions,
            onAddressFieldClick = { field, fromOffer -> bookingOptions(field, fromOffer) },
            onOfferClosed = { navigation.launch { navigator.goToDatePicker(ZonedDateTime.now(), ZonedDateTime.now().plusDays(PRE_BOOKING_DAYS)) } },
            onOfferSelected = coordinator::goToPaymentSelector,
            onNotesClick = coordinator::goToNotes,
            // A pre-booking goes to its confirmation, a booking whose payment the bank must authorize to
            // the payment authorization, a booking for now to the driver search.
            onBookingCreated = { reference, bookingId ->
                navigation.launch {
                    when (bookings.currentDraft()?.status) {
                        booking.BookingStatus.UPCOMING_BOOKING -> coordinator.goToPrebookingConfirmation()
                        booking.BookingStatus.NO_AUTHORISATION, booking.BookingStatus.REDIRECTING -> coordinator.goToPaymentAuthorization()
                        else -> coordinator.onBookingCreated(reference, bookingId)
                    }
                }
            },
            onBookingCancelled = OnBookingConfirmationDismissedRef(navigator),
            // The e-mail verification screens are the account's.
            onFleetSelected = {},
            onFleetRefresh = coordinator::goToCustomFields,
            onFleetSelectedId = coordinator::goToVehicles,
            onCardDetailsRequested = { coordinator.goToCardValidation(payment.PaymentMethod.Card(it.cardId)) },
            onCancelClick = coordinator::goToCoupons,
            onDismiss = DismissAddressAndOfferRef(navigator),
            sessionRepository = offers,
            bookingRepository = offers,
            nativePayRepository = prompts,
            promoFlow = prompts,
            businessPaymentRepository = prompts,
        )
    }

    /**
     * Made by ServiceModuleE.createViewModelService (the offer sheet's view model taken from the booking
     * host's store by [factory]); a confirmed choice also closes the list.
     */
    fun vehicleListViewModel(
        application: Application,
        dispatcher: EventDispatcher,
        offers: OfferNetworkRepository,
        coupons: CouponNetworkRepository,
        bookings: BookingRepository,
        navigator: AddressFlowNavigator,
        factory: ViewModelFactory<OfferViewModelImpl>,
        activityProvider: provider.ActivityProvider,
    ): BookingScreenViewModel = ServiceModuleE.createViewModelService(
        ViewModelServiceModule(), application, dispatcher, offers, offers, offers, coupons, GetPickupDateUseCase(bookings), offers,
        FareFormatter(application, PriceFormatter(application)), PercentageFormatter(application), PriceFormatter(application),
        navigator, factory, activityProvider
    ).apply {
        confirmButtonState.value?.let { confirm -> confirmButtonState.value = confirm.copy(onClick = { confirm.onClick(); onDismiss() }) }
    }

    /**
     * The promo codes: in the booking host, leaving them refreshes the offer sheet's promo code and
     * goes back to it; in their own flow, leaving them ends the flow.
     */
    internal fun promoCodesViewModel(application: Application, coupons: CouponNetworkRepository, dispatcher: EventDispatcher, dismiss: () -> Unit) =
        PromoCodeListViewModelImpl(
            application, coupons, OfferDateFormatter(application), PercentageFormatter(application), PriceFormatter(application),
            dismiss, dispatcher, coupons
        )

    fun couponsDismissedFromOffer(navigator: AddressFlowNavigator, offerViewModel: OfferViewModelImpl): () -> Unit {
        val selected = offerViewModel.CouponSelectedAction()
        val dismissed = navigator.CouponsDismissedAction()
        return { selected(); dismissed() }
    }

    fun manageCouponsNavigator(activityProvider: provider.ActivityProvider) = ManageCouponsNavigatorImpl(activityProvider)

    /** The offer sheet's view model in [store] (the booking host's), made by [factory] when it is not there yet. */
    fun sharedOfferViewModel(store: ViewModelStore, factory: ViewModelFactory<OfferViewModelImpl>) = ScreenViewModelLoader(store, factory).invoke()

    private companion object {
        const val BASE_URL = "https://api.rides.example/"
        const val PRE_BOOKING_DAYS = 30L
    }
}
