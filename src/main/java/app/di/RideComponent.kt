/*
 * Builds view model factories for the ride's screens, the default tip activity and the payment
 * authorization, using lazily built collaborators that every screen shares. Each inject only
 * assigns a factory whose lambda constructs the view model. The lambda's own objects, such as tip
 * formatters, validators and SubmitTip use cases, are made fresh on each run. One ride API
 * instance backs the ride repository, the default tip repository and the payment authorization.
 */
package app.di

import android.app.Application
import androidx.lifecycle.ViewModel
import app.bookingdetails.BookingDetailsSource
import app.booking.bindings.CoreServiceModule
import app.booking.bindings.EndRideRef
import app.module.ServiceModuleB
import app.module.ServiceModuleH
import app.module.ServiceModuleK
import app.booking.bindings.ViewModelServiceModule
import app.booking.bindings.SetTipDismissedAction
import app.settip.CustomTipMenuViewModel
import app.settip.DefaultTipActivity
import app.settip.DefaultTipMenuViewModel
import app.repository.DefaultTipNetworkRepository
import com.belronex.booking.presentation.tip.SetTipFragment
import discount.DiscountType
import formatter.AmountInputFormatter
import formatter.PercentageInputFormatter
import usecase.SubmitTip
import validation.TipValidator
import app.cancellationreason.RideCustomCancellationReasonViewModel
import app.module.ServiceModuleD
import navigation.AddressFlowNavigator
import app.paymentauth.RidePaymentAuthorization
import com.belronex.booking.presentation.paymentauth.PaymentAuthorizationFragment
import app.format.PercentageFormatter
import app.format.PriceFormatter
import app.repository.RideNetworkRepository
import app.resources.ContextResourceProvider
import app.validation.TextValidator
import com.belronex.booking.presentation.elnovia.presentation.assigningdriver.AssigningDriverFragment
import com.belronex.booking.presentation.elnovia.presentation.cancellation.RideCancellationReasonsFragment
import com.belronex.booking.presentation.elnovia.presentation.cancellation.RideCustomCancellationReasonFragment
import com.belronex.booking.presentation.elnovia.presentation.driverdetails.DriverDetailsFragment
import com.belronex.booking.presentation.rating.ElnoViaRatingFragment
import rating.RatingViewModel
import elnovia.RideFragmentInjector
import formatter.TipFormatter
import modules.ApiModule
import modules.HttpModule
import modules.TrackingModule

/**
 * The ride tracking's part of the object graph: the ride at the backend, and the view models of the
 * ride's screens, each made with its screen as the ride's navigator (the driver search and the
 * driver's details by app.module's ServiceModuleB and ServiceModuleH, the reasons to cancel by
 * ServiceModuleK). The driver search loads the fare of the ride it waits for from [fares] (the
 * pairing's: the pair and pay offer's fare).
 */
class RideComponent(
    private val application: Application,
    apiModule: ApiModule,
    httpModule: HttpModule,
    trackingModule: TrackingModule,
    private val fares: () -> lk.FareRepository,
) : RideFragmentInjector {

    /**
     * Lazy, so the HTTP module's client builder is asked for only when the first view model that
     * needs the ride API is created.
     */
    private val rideApi by lazy { apiModule.rideApi(httpModule.clientBuilder()) }
    private val rides by lazy { RideNetworkRepository(rideApi) }
    /**
     * One provider fills two resource parameters in the driver search's and driver details'
     * services.
     */
    private val resources by lazy { ContextResourceProvider(application) }
    private val price by lazy { PriceFormatter(application) }
    private val dispatcher by lazy { trackingModule.eventDispatcher() }

    override fun inject(fragment: AssigningDriverFragment) {
        fragment.viewModelFactory = factory {
            // fares is called on each run of this lambda, so every driver search view model gets
            // the fare repository that fares returns at that moment, not one fixed when the
            // component was built.
            ServiceModuleB.createCoreService(CoreServiceModule(), application, resources, resources, rides, fragment, dispatcher, price)
                .apply { fareRepository = fares() }
        }
    }

    override fun inject(fragment: DriverDetailsFragment) {
        fragment.viewModelFactory = factory {
            // The booking details source combines the ride repository with a tip formatter built
            // on the shared price formatter and a new percentage formatter.
            ServiceModuleH.createCoreService(
                CoreServiceModule(), application, resources, resources, rides, fragment, dispatcher,
                BookingDetailsSource(rides, TipFormatter(price, PercentageFormatter(application))), price,
            )
        }
    }

    override fun inject(fragment: RideCancellationReasonsFragment) {
        fragment.viewModelFactory = factory {
            ServiceModuleK.createSecondaryService(ViewModelServiceModule(), application, fragment, rides, dispatcher)
        }
    }

    override fun inject(fragment: RideCustomCancellationReasonFragment) {
        fragment.viewModelFactory = factory {
            // lateinit lets the callback refer to the view model it is passed into; the callback
            // must not run before the assignment below, or reading viewModel throws
            // UninitializedPropertyAccessException.
            lateinit var viewModel: RideCustomCancellationReasonViewModel
            viewModel = RideCustomCancellationReasonViewModel(application, TextValidator(), {
                // The ride screen ends only when the view model reports the ride cancelled, and
                // nothing happens when rideScreen() returns null.
                if (viewModel.isCancelled) fragment.rideScreen()?.end()
            }, rides)
            viewModel
        }
    }

    override fun inject(fragment: ElnoViaRatingFragment) {
        fragment.viewModelFactory = factory {
            // The rating screen's view model comes from the settings module's history provider,
            // with the ride repository filling two parameters.
            di.SettingsModule.provideHistoryViewModel(bindings.FragmentScopeModule(), application, rides, rides, dispatcher, fragment)
        }
    }

    override fun inject(fragment: SetTipFragment) {
        fragment.viewModelFactory = factory {
            // The dismissed action is made once from the fragment, and the view model's callback
            // invokes it later.
            val dismissed = fragment.SetTipDismissedAction()
            // Separate SubmitTip instances handle amount and percentage tips, both sent through
            // the ride repository.
            CustomTipMenuViewModel(
                application, rides, SubmitTip(rides, DiscountType.AMOUNT), SubmitTip(rides, DiscountType.PERCENTAGE),
                PercentageInputFormatter(), AmountInputFormatter(), TipValidator(), dispatcher, { dismissed() },
            )
        }
    }

    /** The side menu's default tip: cleared, it reads the tips again; closed, its activity ends. */
    internal fun inject(activity: DefaultTipActivity) {
        activity.viewModelFactory = factory {
            // This tip repository is built for each view model, on the shared ride API rather than
            // the ride repository.
            val tips = DefaultTipNetworkRepository(rideApi)
            val percentage = PercentageFormatter(application)
            // The same lateinit pattern is used, so the refresh callback can reach the view model
            // that owns it.
            lateinit var viewModel: DefaultTipMenuViewModel
            viewModel = DefaultTipMenuViewModel(
                application, tips, TipFormatter(price, percentage), price, percentage,
                SubmitTip(tips, DiscountType.AMOUNT), SubmitTip(tips, DiscountType.PERCENTAGE), dispatcher,
                { viewModel.refresh() }, { activity.finish() },
            )
            viewModel
        }
    }

    /** The booking's payment authorization, on the booking host: it goes on through the booking flow's [navigator]. */
    internal fun inject(fragment: PaymentAuthorizationFragment, navigator: AddressFlowNavigator) {
        fragment.viewModelFactory = factory {
            // A single payment authorization, tied to the fragment, fills three of the service's
            // parameters.
            val payment = RidePaymentAuthorization(rideApi, fragment)
            ServiceModuleD.createCoreService(CoreServiceModule(), application, payment, payment, payment, rides, navigator, dispatcher)
        }
    }

    /**
     * This wraps the creation lambda in a Provider, so every factory here runs its lambda each
     * time the provider is invoked.
     */
    private fun <T : ViewModel> factory(create: () -> T) = ViewModelFactory(inject.Provider { create() })
}
