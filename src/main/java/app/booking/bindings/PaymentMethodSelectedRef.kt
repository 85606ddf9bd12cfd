/*
 * Turns the offer view model's two-step payment method update into a no-argument callback, running
 * the apply step on the IO dispatcher and then a follow-up.
 */
package app.booking.bindings

import androidx.lifecycle.viewModelScope
import app.offer.OfferViewModelImpl
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

class PaymentMethodSelectedRef(viewModel: OfferViewModelImpl) : () -> Unit {
    private val delegate: OfferViewModelImpl = viewModel
    override fun invoke() {
        // The completion handler runs whether the job finishes, fails or is cancelled, so
        // onSelectedPaymentMethodApplied follows every attempt.
        delegate.viewModelScope.launch(Dispatchers.IO) { delegate.applySelectedPaymentMethod() }
            .invokeOnCompletion { delegate.onSelectedPaymentMethodApplied() }
    }
}
