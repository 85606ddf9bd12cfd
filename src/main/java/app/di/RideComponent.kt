package app.di

import android.app.Application
import androidx.lifecycle.ViewModel
import app.bookingdetails.BookingDetailsSource
import app.booking.bindings.AssigningDriverCancellationReasonsAction
import app.booking.bindings.DriverCallAction
import app.booking.bindings.DriverCancellationReasonsAction
import app.booking.bindings.DriverEndAction
import app.booking.bindings.ElnoViaStepAction
import app.booking.bindings.EndRideRef
import app.booking.bindings.EndRideSecondAction
import app.booking.bindings.SetTipAction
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
import app.booking.bindings.UpdateElnoViaStepRef
import app.cancellationreason.CancellationReasonsViewModel
import app.cancellationreason.RideCustomCancellationReasonViewModel
import app.driverdetails.DriverDetailsViewModel
import app.paymentauth.PaymentAuthDetailsViewModel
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
import elnovia.SearchDriverViewModel
import formatter.TipFormatter
import modules.ApiModule
import modules.HttpModule
import modules.TrackingModule

/**
 * The ride tracking's part of the object graph: the ride at the backend, and the view models of the
 * ride's screens, each made with its screen as the ride's navigator (as app.module's ServiceModuleB
 * and ServiceModuleH make them).
 */
class RideComponent(
    private val application: Application,
    apiModule: ApiModule,
    httpModule: HttpModule,
    trackingModule: TrackingModule,
) : RideFragmentInjector {

    private val rideApi by lazy { apiModule.rideApi(httpModule.clientBuilder()) }
    private val rides by lazy { RideNetworkRepository(rideApi) }
    private val resources by lazy { ContextResourceProvider(application) }
    private val price by lazy { PriceFormatter(application) }
    private val dispatcher by lazy { trackingModule.eventDispatcher() }

    override fun inject(fragment: AssigningDriverFragment) {
        fragment.viewModelFactory = factory {
            SearchDriverViewModel(
                application, resources, resources, rides, price, fragment.AssigningDriverCancellationReasonsAction(),
                fragment.EndRideSecondAction(), fragment.ElnoViaStepAction(), dispatcher,
            )
        }
    }

    override fun inject(fragment: DriverDetailsFragment) {
        fragment.viewModelFactory = factory {
            val cancellationReasons = DriverCancellationReasonsAction(fragment)
            val end = DriverEndAction(fragment)
            DriverDetailsViewModel(
                application, resources, resources, rides, BookingDetailsSource(rides, TipFormatter(price, PercentageFormatter(application))),
                price, { cancellationReasons() }, { end() }, UpdateElnoViaStepRef(fragment), dispatcher,
                DriverCallAction(fragment), SetTipAction(fragment),
            )
        }
    }

    override fun inject(fragment: RideCancellationReasonsFragment) {
        fragment.viewModelFactory = factory {
            CancellationReasonsViewModel(application, rides, { fragment.end() }, { fragment.goToDriverDetailsCustomCancellationReason() })
        }
    }

    override fun inject(fragment: RideCustomCancellationReasonFragment) {
        fragment.viewModelFactory = factory {
            lateinit var viewModel: RideCustomCancellationReasonViewModel
            viewModel = RideCustomCancellationReasonViewModel(application, TextValidator(), {
                if (viewModel.isCancelled) fragment.rideScreen()?.end()
            }, rides)
            viewModel
        }
    }

    override fun inject(fragment: ElnoViaRatingFragment) {
        fragment.viewModelFactory = factory {
            di.SettingsModule.provideHistoryViewModel(bindings.FragmentScopeModule(), application, rides, rides, dispatcher, fragment)
        }
    }

    override fun inject(fragment: SetTipFragment) {
        fragment.viewModelFactory = factory {
            val dismissed = fragment.SetTipDismissedAction()
            CustomTipMenuViewModel(
                application, rides, SubmitTip(rides, DiscountType.AMOUNT), SubmitTip(rides, DiscountType.PERCENTAGE),
                PercentageInputFormatter(), AmountInputFormatter(), TipValidator(), dispatcher, { dismissed() },
            )
        }
    }

    /** The side menu's default tip: cleared, it reads the tips again; closed, its activity ends. */
    internal fun inject(activity: DefaultTipActivity) {
        activity.viewModelFactory = factory {
            val tips = DefaultTipNetworkRepository(rideApi)
            val percentage = PercentageFormatter(application)
            lateinit var viewModel: DefaultTipMenuViewModel
            viewModel = DefaultTipMenuViewModel(
                application, tips, TipFormatter(price, percentage), price, percentage,
                SubmitTip(tips, DiscountType.AMOUNT), SubmitTip(tips, DiscountType.PERCENTAGE), dispatcher,
                { viewModel.refresh() }, { activity.finish() },
            )
            viewModel
        }
    }

    internal fun inject(fragment: PaymentAuthorizationFragment) {
        fragment.viewModelFactory = factory {
            val payment = RidePaymentAuthorization(rideApi, fragment)
            PaymentAuthDetailsViewModel(
                application, payment, payment, payment, rides, { fragment.goToAssigningDriver() }, { fragment.end() },
                { fragment.end() }, { fragment.end() }, dispatcher,
            )
        }
    }

    private fun <T : ViewModel> factory(create: () -> T) = ViewModelFactory(inject.Provider { create() })
}
