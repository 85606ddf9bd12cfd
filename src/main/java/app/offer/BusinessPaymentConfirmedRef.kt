/*
 * Callback that takes a confirmation flag and launches a view-model-scope coroutine to acknowledge
 * the business payment with it.
 */
package app.offer

import androidx.lifecycle.viewModelScope
import kotlinx.coroutines.launch
import ry.p0_2

internal class BusinessPaymentConfirmedRef(private val viewModel: OfferViewModelImpl) : (Boolean) -> Unit {
    override fun invoke(p1: Boolean) {
        viewModel.viewModelScope.launch(p0_2.b) {
            viewModel.acknowledgeBusinessPayment(p1)
        }
    }
}
