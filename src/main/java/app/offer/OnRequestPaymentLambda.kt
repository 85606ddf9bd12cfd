/*
 * When invoked, launches fetchFleets in a view-model-scope coroutine and returns at once, without
 * waiting.
 */
package app.offer

import androidx.lifecycle.viewModelScope
import kotlinx.coroutines.launch
import ry.p0_2

internal class OnRequestPaymentLambda(private val viewModel: OfferViewModelImpl) : () -> Unit {
    override fun invoke() {
        viewModel.viewModelScope.launch(p0_2.b) {
            viewModel.fetchFleets()
        }
    }
}
