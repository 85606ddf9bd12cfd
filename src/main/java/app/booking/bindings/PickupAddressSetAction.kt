/*
 * Bound to a DeliveryOrderViewModelImpl, this callback starts PickupAddressSetLambda as a
 * coroutine in the view model's scope on Dispatchers.IO and returns at once.
 */
package app.booking.bindings

import androidx.lifecycle.viewModelScope
import booking.delivery.DeliveryOrderViewModelImpl
import booking.delivery.PickupAddressSetLambda
import bw.k_2 as FunctionReferenceImpl
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

class PickupAddressSetAction(receiver: Any?) :
    FunctionReferenceImpl(0,
        receiver,
        DeliveryOrderViewModelImpl::class.java,
        "onPickupAddressSet",
        "onPickupAddressSet()V",
        0), () -> Unit {

    override fun invoke() {
        val viewModel = receiver as DeliveryOrderViewModelImpl
        // The block runs off the main thread and is cancelled with viewModelScope when the view
        // model is cleared. The returned Job is not kept.
        viewModel.viewModelScope.launch(Dispatchers.IO, block = PickupAddressSetLambda(viewModel))
    }

}
