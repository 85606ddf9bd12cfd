package pairing.finalization

import kotlinx.coroutines.CoroutineScope
import kotlin.coroutines.Continuation

/**
 * Reloads the pair and pay offer after its payment method changed: the held method, addresses and
 * summary go, and the offer (price, addresses) and its payment method are fetched again.
 */
class DestinationSelectAction(
    private val viewModel: PairingFinalizationViewModelImpl,
    @Suppress("UNUSED_PARAMETER") completion: Continuation<*>?,
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        viewModel.resetUIState()
        viewModel.loadOffer()
        viewModel.refresh()
    }
}
