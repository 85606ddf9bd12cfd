package app.di

import android.app.Activity
import android.app.Application
import androidx.core.os.BundleCompat
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentActivity
import androidx.lifecycle.ViewModel
import app.booking.bindings.CoreServiceModule
import app.booking.bindings.PaymentMethodUpdatedAction
import app.booking.bindings.PaymentMethodsViewModelLazy
import app.booking.bindings.ViewModelServiceModule
import app.booking.bindings.ViewModelServiceModule2
import app.booking.bindings.ViewModelStoreGetter
import app.module.ServiceModuleD
import app.module.ServiceModuleG
import app.module.ServiceModuleM
import app.navigation.ActivityScreenNavigator
import app.offer.OfferViewModelImpl
import app.pairing.tasks.PairingCoordinatorImpl
import app.module.ServiceModuleK
import app.payment.viewmodel.PaymentMethodsViewModel
import bo.FareFormatter
import booking.BookingRepository
import cardnumber.CardNumberLimits
import com.belronex.booking.presentation.pairing.codevalidation.PairingCodeValidationFragment
import com.belronex.booking.presentation.pairing.finalization.PairingFinalizationFragment
import com.belronex.booking.presentation.pairing.infoselection.PairingInfoSelectionFragment
import com.belronex.core.domain.model.payment.DomainCard
import config.AppConfig
import countrydetails.CountryDetailsProvider
import domain.DomainNavigationParams
import domain.paymentmethod.SetCurrentSelectedPaymentMethodOnCurrentBookingUseCase
import domain.paymentmethod.SetDefaultPaymentMethodUseCase
import infoselection.VehicleIdValidator
import inject.Provider
import modules.PaymentModule
import navigation.AddressFlowNavigator
import okhttp3.OkHttpClient
import pairing.finalization.PairingFinalizationViewModelImpl
import paymentupdate.PaymentMethodUpdater
import payments.CardDetailsFragment
import payments.CreditCardActionsFragment
import payments.CreditCardActionsViewModel
import payments.PaymentMethodsFragment
import payments.PaymentsActivity
import payments.PaymentsCoordinator
import payments.carddetail.AddCardViewModel
import payments.savecard.SaveCreditCardUseCase
import providers.ValueProvider
import settings.AppSettingsStore
import tracking.EventDispatcher
import validation.CardValidator
import validation.CodeValidator

/**
 * The payment methods' and pairing's part of the object graph (AppComponent holds one): the
 * repositories and navigators, one each, and the screens' view models, made for the host each
 * screen is shown in. In the payments activity the payment methods set the default and go through
 * its [paymentsCoordinator]; on the booking host they serve the pairing, through [pairingCoordinator].
 */
class PaymentsComponent(
    private val application: Application,
    private val activityProvider: activityprovider.ActivityProvider,
    private val clientBuilder: () -> OkHttpClient.Builder,
    private val bookingRepository: BookingRepository,
    private val eventDispatcher: EventDispatcher,
    private val buildConfig: AppConfig,
    private val paymentModule: PaymentModule,
) {
    val googlePay by lazy { paymentModule.googlePay(activityProvider, buildConfig) }
    val payments by lazy { paymentModule.payments(application, clientBuilder(), googlePay) }
    val pairing by lazy { paymentModule.pairing(clientBuilder(), bookingRepository, payments) }
    private val screenNavigator by lazy { ActivityScreenNavigator(activityProvider) }
    val paymentsCoordinator by lazy { PaymentsCoordinator(activityProvider) }

    /** The booking host's pairing navigator (its BookingScreenView). */
    val pairingCoordinator by lazy { PairingCoordinatorImpl(activityProvider, pairing, screenNavigator, screenNavigator) }

    private val bookingPaymentSetter
        get() = SetCurrentSelectedPaymentMethodOnCurrentBookingUseCase(bookingRepository, bookingRepository as PaymentMethodUpdater, payments)

    private val defaultSetter get() = SetDefaultPaymentMethodUseCase(payments)

    private fun <T : ViewModel> factory(make: () -> T) = ViewModelFactory(Provider { make() })

    private fun Fragment.inPaymentsActivity() = requireActivity() is PaymentsActivity

    fun inject(fragment: PaymentMethodsFragment) {
        fragment.viewModelFactory = paymentMethodsFactory(fragment.requireActivity())
    }

    private fun paymentMethodsFactory(activity: FragmentActivity) = factory {
        if (activity is PaymentsActivity) {
            PaymentMethodsViewModel(
                application, eventDispatcher, payments, defaultSetter, screenNavigator,
                {}, paymentsCoordinator::goBack, paymentsCoordinator::goToAddCreditCard, ValueProvider { false },
                paymentsCoordinator::goToCreditCardActions,
            )
        } else {
            ServiceModuleG.createViewModelService(
                ViewModelServiceModule(), application, eventDispatcher, payments, bookingPaymentSetter, screenNavigator,
                pairingCoordinator, finalizationFactory(), activityProvider, ValueProvider { false },
            )
        }
    }

    /**
     * The offer sheet's payment selector (ServiceModuleD): the method picked is set on the current booking
     * and the offer sheet's view model ([offers] makes it, in the activity's store) reads it again; the rest
     * goes through [navigator].
     */
    fun inject(fragment: PaymentMethodsFragment, offers: ViewModelFactory<OfferViewModelImpl>, navigator: AddressFlowNavigator) {
        fragment.viewModelFactory = factory {
            ServiceModuleD.createViewModelService(
                ViewModelServiceModule(), application, eventDispatcher, payments, bookingPaymentSetter, screenNavigator,
                navigator, offers, activityProvider, ValueProvider { false },
            )
        }
    }

    fun inject(fragment: CreditCardActionsFragment) {
        val card = BundleCompat.getParcelable(fragment.requireArguments(), "card", DomainCard::class.java)!!
        fragment.viewModelFactory = factory {
            if (fragment.inPaymentsActivity()) {
                CreditCardActionsViewModel(application, card, payments, defaultSetter, paymentsCoordinator::goToEditCreditCard, {}, paymentsCoordinator::goBack)
            } else {
                CreditCardActionsViewModel(
                    application, card, payments, defaultSetter,
                    { id -> pairingCoordinator.onCardSelected(DomainNavigationParams.Card(id)) }, {}, pairingCoordinator::hideCards,
                )
            }
        }
    }

    /**
     * A card's actions from the offer sheet's payment selector: the edit opens the card form in the
     * payments activity (as the selector's Add card does); done, back to the selector ([navigator]).
     */
    fun inject(fragment: CreditCardActionsFragment, navigator: AddressFlowNavigator) {
        val card = BundleCompat.getParcelable(fragment.requireArguments(), "card", DomainCard::class.java)!!
        fragment.viewModelFactory = factory {
            CreditCardActionsViewModel(
                application, card, payments, defaultSetter,
                { id ->
                    navigator.dismissPaymentSelector()
                    activityProvider.activity?.let { it.startActivity(PaymentsActivity.editCardIntent(it, id)) }
                },
                {}, navigator::dismissPaymentSelector,
            )
        }
    }

    fun inject(fragment: CardDetailsFragment) {
        val activity = fragment.requireActivity()
        val cardId = fragment.arguments?.getString("id")
        fragment.viewModelFactory = factory {
            if (activity is PaymentsActivity) AddCardViewModel(
                application, payments, CardValidator(), CardNumberLimits(), AppSettingsStore(), CountryDetailsProvider(),
                SaveCreditCardUseCase(payments), eventDispatcher, cardId,
                // A saved card is also the activity's result, which the onboarding's payment step waits for.
                PaymentMethodUpdatedAction(PaymentMethodsViewModelLazy(activity.viewModelStore, paymentMethodsFactory(activity))())
                    .let { updated -> { activity.setResult(Activity.RESULT_OK); updated() } },
                paymentsCoordinator::goBack,
            )
            // The pairing's card: the pair and pay offer in the host's store is told of it (di/PrebookingModule).
            else di.PrebookingModule.provideReviewViewModel(
                bindings.ActivityScopeModule(), application, SaveCreditCardUseCase(payments), payments, CardValidator(),
                CardNumberLimits(), AppSettingsStore(), eventDispatcher, CountryDetailsProvider(), finalizationFactory(),
                activityProvider, pairingCoordinator, cardId,
            )
        }
    }

    /**
     * The booking host's card form (ServiceModuleM), where the offer sheet checks a card again before the
     * booking pays with it: once the card is saved the offer sheet's view model ([offers] makes it) books.
     */
    fun inject(fragment: CardDetailsFragment, offers: ViewModelFactory<OfferViewModelImpl>, navigator: AddressFlowNavigator) {
        fragment.viewModelFactory = factory {
            ServiceModuleM.createViewModelService(
                ViewModelServiceModule2(), application, SaveCreditCardUseCase(payments), payments, CardValidator(), CardNumberLimits(),
                AppSettingsStore(), eventDispatcher, CountryDetailsProvider(), offers, activityProvider, navigator,
                fragment.arguments?.getString("id"),
            )
        }
    }

    fun inject(fragment: PairingInfoSelectionFragment) {
        fragment.viewModelFactory = factory {
            ServiceModuleM.createCoreService(CoreServiceModule(), application, VehicleIdValidator(), pairing, eventDispatcher, eventDispatcher, pairingCoordinator)
        }
    }

    fun inject(fragment: PairingCodeValidationFragment) {
        fragment.viewModelFactory = factory {
            ServiceModuleK.createCoreService(CoreServiceModule(), application, CodeValidator(), pairing, eventDispatcher, eventDispatcher, pairingCoordinator)
        }
    }

    fun inject(fragment: PairingFinalizationFragment) {
        fragment.viewModelFactory = finalizationFactory()
    }

    /** The pair and pay offer's view model, kept in [activity]'s store, where its screen keeps it. */
    private fun finalization(activity: FragmentActivity): PairingFinalizationViewModelImpl =
        ViewModelStoreGetter(activity.viewModelStore, finalizationFactory())()

    private fun finalizationFactory() = factory {
        PairingFinalizationViewModelImpl(
            application, pairing, pairing, eventDispatcher, pairing, FareFormatter(),
            pairingCoordinator::goToPaymentSelector, payments, bookingPaymentSetter, {}, pairing, eventDispatcher,
            pairingCoordinator::onBookingCreated, pairingCoordinator::onBookingCompleted,
            { card -> pairingCoordinator.onCardSelected(card) }, pairingCoordinator::onDismissFinalization, {},
        )
    }
}
