/*
 * Binds an OfferViewModelImpl as a no-argument callback that launches BookingSubmitAction in the
 * view model's scope and registers OnFailureHandler on the resulting job.
 */
package app.booking.bindings

import bw.k_2 as FunctionReferenceImpl
import kotlinx.coroutines.InternalCoroutinesApi
import kotlinx.coroutines.launch
import app.offer.BookingSubmitAction
import app.offer.OfferViewModelImpl
import app.offer.OnFailureHandler
import scope.ViewModelScopes

class PdPaymentMethodUpdatedRef(offerViewModelImpl: Any?) : FunctionReferenceImpl(
    0, offerViewModelImpl, OfferViewModelImpl::class.java, "onPaymentMethodUpdated", "onPaymentMethodUpdated()V", 0
), () -> Unit {

    @OptIn(InternalCoroutinesApi::class)
    override fun invoke() {
        val offerViewModelImpl = receiver as OfferViewModelImpl
        // launch returns the job at once; the coroutine context passed is ry.p0_2.b.
        val job = ViewModelScopes.scopeOf(offerViewModelImpl).launch(ry.p0_2.b, block = BookingSubmitAction(offerViewModelImpl, null))
        // With onCancelling false the handler runs on final completion, whether normal, failed or
        // cancelled, and invokeImmediately true calls it right away if the job already completed.
        job.invokeOnCompletion(false, true, OnFailureHandler(offerViewModelImpl))
    }
}
