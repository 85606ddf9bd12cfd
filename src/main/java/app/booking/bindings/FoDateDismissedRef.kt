/*
 * Binds an AddressFlowNavigator as a no-argument callback that calls onDateDismissed on it.
 */
package app.booking.bindings

import bw.k_2 as FunctionReferenceImpl
import navigation.AddressFlowNavigator

class FoDateDismissedRef(addressFlowNavigator: Any?) : FunctionReferenceImpl(
    0, addressFlowNavigator, AddressFlowNavigator::class.java, "onDateDismissed", "onDateDismissed()V", 0
), () -> Unit {

    /**
     * The cast runs on each call, so a receiver of another type fails only when invoked.
     */
    override fun invoke() {
        (receiver as AddressFlowNavigator).onDateDismissed()
    }
}
