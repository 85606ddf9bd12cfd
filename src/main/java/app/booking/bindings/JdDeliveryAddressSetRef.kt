package app.booking.bindings

import booking.delivery.DeliveryAddressSetLambda
import booking.delivery.DeliveryOrderViewModelImpl
import bw.k_2 as FunctionReferenceImpl
import kotlinx.coroutines.launch
import scope.ViewModelScopes

class JdDeliveryAddressSetRef(deliveryOrderViewModelImpl: Any?) : FunctionReferenceImpl(
    0, deliveryOrderViewModelImpl, DeliveryOrderViewModelImpl::class.java, "onDeliveryAddressSet", "onDeliveryAddressSet()V", 0
), () -> Unit {

    override fun invoke() {
        val deliveryOrderViewModelImpl = receiver as DeliveryOrderViewModelImpl
        // Starts DeliveryAddressSetLambda in the view model's scope and returns without waiting;
        // the job is not kept, so nothing here sees its failure.
        ViewModelScopes.scopeOf(deliveryOrderViewModelImpl).launch(ry.p0_2.b, block = DeliveryAddressSetLambda(deliveryOrderViewModelImpl, null))
    }
}
