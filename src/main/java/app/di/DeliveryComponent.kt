package app.di

import android.app.Application
import app.address.AddressSearch
import app.booking.bindings.DeliveryOrderViewModelProvider
import app.booking.bindings.GoToCreditCardActionsRef
import app.booking.bindings.OnPaymentDismissedRef
import app.booking.bindings.PaymentSelectedFlowAction
import app.booking.delivery.PlaceDeliveryCoordinatorImpl
import app.format.DateTimeWithTimeFormatter
import app.format.MonthDayDateFormatter
import app.format.OfferDateFormatter
import app.format.PriceFormatter
import app.navigation.ActivityScreenNavigator
import app.payment.viewmodel.PaymentMethodsViewModel
import androidx.fragment.app.Fragment
import payments.CardDetailsFragment
import payments.CreditCardActionsFragment
import payments.CreditCardActionsViewModel
import payments.PaymentMethodsFragment
import payments.savecard.SaveCreditCardUseCase
import androidx.core.os.BundleCompat
import cardnumber.CardNumberLimits
import com.belronex.core.domain.model.payment.DomainCard
import countrydetails.CountryDetailsProvider
import domain.DomainNavigationParams
import domain.paymentmethod.SetDefaultPaymentMethodUseCase
import settings.AppSettingsStore
import validation.CardValidator
import providers.ValueProvider
import booking.BookingRepository
import booking.delivery.DeliveryOrderViewModelImpl
import com.belronex.booking.presentation.address.search.SearchDeliveryDestinationAddressFragment
import com.belronex.booking.presentation.address.search.SearchDeliveryPickupAddressFragment
import com.belronex.booking.presentation.delivery.DeliveryOrderFragment
import com.belronex.booking.presentation.delivery.date.DeliveryDateBottomSheetFragment
import bindings.FragmentScopeModule
import delivery.DeliveryNetworkRepository
import di.ChatModule
import di.InvoiceModule
import delivery.ProfileUserNameUseCase
import domain.paymentmethod.SetCurrentSelectedPaymentMethodOnCurrentBookingUseCase
import features.BackendFeatures
import features.FeatureModule
import modules.ApiModule
import modules.HttpModule
import modules.ProfileModule
import modules.TrackingModule
import offer.FetchOfferUseCase
import pricing.FareFormatter
import settings.DeliverySettings
import storage.KeyValueStore
import pn.BookingAddressUpdater
import wallet.WalletProvider

/**
 * The delivery order's part of the graph: the delivery coordinator (the booking host's
 * BookingFlowNavigator), the deliveries' repository, and the view models of the delivery order form
 * and of its address searches. The form's view model is kept in the booking host's store, where
 * DeliveryOrderViewModelProvider reads it for the screens above the form.
 */
internal class DeliveryComponent(
    private val application: Application,
    private val activityProvider: () -> activityprovider.ActivityProvider,
    private val bookingRepository: () -> BookingRepository,
    private val store: () -> KeyValueStore,
    private val apiModule: ApiModule,
    private val httpModule: HttpModule,
    private val profileModule: ProfileModule,
    private val featureModule: FeatureModule,
    private val trackingModule: TrackingModule,
    private val addressSearch: () -> AddressSearch,
    private val addressUpdater: () -> BookingAddressUpdater,
    private val payments: () -> payments.data.PaymentsNetworkRepository,
    private val fetchOffer: () -> FetchOfferUseCase,
) {
    private val repository by lazy { DeliveryNetworkRepository(apiModule.deliveryApi(httpModule.clientBuilder()), bookingRepository()) }
    private val accountApi by lazy { apiModule.accountApi(httpModule.clientBuilder()) }
    private val names by lazy { ProfileUserNameUseCase(profileModule.profileRepository(accountApi, store())) }
    private val screens by lazy { ActivityScreenNavigator(activityProvider()) }

    /** Sets the method picked on the current booking. */
    private fun paymentMethodSetter() =
        SetCurrentSelectedPaymentMethodOnCurrentBookingUseCase(bookingRepository(), bookingRepository() as paymentupdate.PaymentMethodUpdater, payments())

    /** The fare of the current booking's delivery (the pre-booking confirmation shows it). */
    val fares: fare.FareRepository get() = repository

    /** The booking host's delivery coordinator, one for the application. */
    val coordinator by lazy { PlaceDeliveryCoordinatorImpl(activityProvider(), repository, screens, screens, repository) }

    private val orderViewModelFactory = ViewModelFactory(inject.Provider { orderViewModel() })

    fun inject(fragment: DeliveryOrderFragment) {
        fragment.viewModelFactory = orderViewModelFactory
    }

    /** The delivery's address searches: the address picked goes to the form, then the search goes; favourites go to the coordinator. */
    fun inject(fragment: SearchDeliveryPickupAddressFragment) {
        val form = orderViewModel(fragment)
        fragment.viewModelFactory = ViewModelFactory(inject.Provider {
            InvoiceModule.provideBookingViewModel(
                FragmentScopeModule(), application, addressSearch(), addressUpdater(), trackingModule.eventDispatcher(), form, coordinator
            )
        })
    }

    fun inject(fragment: SearchDeliveryDestinationAddressFragment) {
        val form = orderViewModel(fragment)
        fragment.viewModelFactory = ViewModelFactory(inject.Provider {
            ChatModule.provideOrderDetailViewModel(
                FragmentScopeModule(), application, addressSearch(), addressUpdater(), trackingModule.eventDispatcher(), form, coordinator
            )
        })
    }

    /** The schedule (di/PrebookingModule): its time slots are the coordinator's checks; a time kept updates the form's schedule and fare. */
    fun inject(fragment: DeliveryDateBottomSheetFragment) {
        fragment.viewModelFactory = ViewModelFactory(inject.Provider {
            di.PrebookingModule.provideSupportViewModel(
                bindings.ServiceScopeModule(), application, MonthDayDateFormatter(application), OfferDateFormatter(application),
                coordinator, repository, repository, repository, trackingModule.eventDispatcher(), orderViewModelFactory, activityProvider(),
            )
        })
    }

    /**
     * The delivery's payment selector: the method picked is set on the current booking, the selector
     * goes and the form reads the method again.
     */
    fun inject(fragment: PaymentMethodsFragment) {
        val form = orderViewModel(fragment)
        val dismissed = OnPaymentDismissedRef(coordinator)
        fragment.viewModelFactory = ViewModelFactory(inject.Provider {
            PaymentMethodsViewModel(
                application, trackingModule.eventDispatcher(), payments(), paymentMethodSetter(), screens,
                {
                    dismissed()
                    PaymentSelectedFlowAction(form)()
                },
                dismissed, coordinator::goToAddCreditCard, ValueProvider { false }, GoToCreditCardActionsRef(coordinator),
            )
        })
    }

    /**
     * A card's actions from the delivery's payment selector: the edit goes to the delivery's card form
     * (the coordinator's showDeliveryOption); done, back to the selector.
     */
    fun inject(fragment: CreditCardActionsFragment) {
        val card = BundleCompat.getParcelable(fragment.requireArguments(), "card", DomainCard::class.java)!!
        fragment.viewModelFactory = ViewModelFactory(inject.Provider {
            CreditCardActionsViewModel(
                application, card, payments(), SetDefaultPaymentMethodUseCase(payments()),
                { id -> coordinator.showDeliveryOption(DomainNavigationParams.Card(id)) }, {}, coordinator::onPaymentDismissed,
            )
        })
    }

    /**
     * The delivery's card form (di.ReportModule), for the card its "id" argument names: edited from its
     * actions, or to verify before the delivery is charged to it. Once saved the form reads its payment
     * method again and the card form goes (the coordinator's onEditCardDismissed).
     */
    fun inject(fragment: CardDetailsFragment) {
        val cardId = fragment.arguments?.getString("id")
        fragment.viewModelFactory = ViewModelFactory(inject.Provider {
            di.ReportModule.provideReportViewModel(
                bindings.ActivityScopeModule(), application, SaveCreditCardUseCase(payments()), payments(), CardValidator(),
                CardNumberLimits(), AppSettingsStore(), trackingModule.eventDispatcher(), CountryDetailsProvider(),
                orderViewModelFactory, activityProvider(), coordinator, cardId,
            )
        })
    }

    /** The form's view model, from the booking host's store. */
    private fun orderViewModel(fragment: Fragment) =
        DeliveryOrderViewModelProvider(fragment.requireActivity().viewModelStore, orderViewModelFactory)()

    /**
     * The form's view model, as di.ReportModule makes it. Its steps go to the coordinator: the
     * addresses to the delivery's address searches, the schedule's button to the date selector, the
     * payment cell to the payment selector, a card to verify to the card's validation, a delivery taken
     * to its confirmation, closing the form to dropping the delivery.
     */
    private fun orderViewModel(): DeliveryOrderViewModelImpl = di.ReportModule.provideSearchViewModel(
        di.ViewModelScopeModule(), application, fetchOffer(), repository, names, repository, payments(),
        featureModule.scheduledDeliveriesEnabled(BackendFeatures(accountApi)), paymentMethodSetter(), DeliverySettings(),
        repository, WalletProvider(), repository, trackingModule.eventDispatcher(), FareFormatter(PriceFormatter(application)),
        coordinator, DateTimeWithTimeFormatter(application),
    )
}
