package app.offer

import androidx.lifecycle.viewModelScope
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.delay
import kotlinx.coroutines.isActive
import kotlinx.coroutines.launch
import ry.p0_2

// The coroutines the offer sheet's view model launches.

/**
 * The first load: the fleets for the route (which clears the offer chosen before), then the offer to
 * select, the payment method and the promo code applied to the booking.
 */
internal class InitialLoadTask(private val viewModel: OfferViewModelImpl) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        viewModel.fetchFleets(true)
        viewModel.fetchPreferredOffer()
        viewModel.fetchPaymentMethod()
        FetchCouponContinuation(viewModel).invoke()
    }
}

/** After the first load: the offers are shown, then the Google Pay prompt is asked for. */
internal class InitialLoadCompletion(private val viewModel: OfferViewModelImpl) : (Throwable?) -> Unit {
    override fun invoke(cause: Throwable?) {
        if (cause != null) return
        viewModel.refreshSelection()
        viewModel.viewModelScope.launch(p0_2.b) { viewModel.requestNativePayDialog() }
    }
}

/** Which options the sheet offers (pre-booking, promo codes, notes) and whether notes were added. */
internal class BookingOptionsTask(private val viewModel: OfferViewModelImpl) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        viewModel.fetchConfig()
        viewModel.fetchBookingNotes()
    }
}

/** The fare of one offer. */
internal class OfferFareTask(
    private val viewModel: OfferViewModelImpl,
    private val offer: app.domain.offer.Offer,
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) = FetchFareJobContinuation(viewModel, offer).invoke()
}

/** Once the selected offer's ETA is set, the offer is saved on the booking. */
internal class EtaCompletionTask(private val viewModel: OfferViewModelImpl) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) = SaveCurrentOfferContinuation(viewModel).invoke()
}

/** The offer is gone: the fleets are fetched again and the selection redone. */
internal class OfferUnavailableTask(private val viewModel: OfferViewModelImpl) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        viewModel.fetchFleets(true)
        viewModel.refreshSelection()
    }
}

/** While the sheet is up, the fleets are fetched again whenever the route has changed. */
internal class OfferMonitorTask(private val viewModel: OfferViewModelImpl) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        while (scope.isActive && viewModel.monitoringStarted) {
            delay(MONITOR_PERIOD_MS)
            if (viewModel.canFetchFleets()) {
                viewModel.fetchFleets(true)
                viewModel.refreshSelection()
            }
        }
    }

    private companion object {
        const val MONITOR_PERIOD_MS = 30_000L
    }
}

/** The payment method was changed: it is read again before the booking is sent again. */
class BookingSubmitAction(
    private val viewModel: OfferViewModelImpl,
    @Suppress("UNUSED_PARAMETER") continuation: kotlin.coroutines.Continuation<*>?,
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) = viewModel.fetchPaymentMethod()
}
