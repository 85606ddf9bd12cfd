/*
 * Binds an AddressFlowNavigator as a no-argument callback that calls onEditCardDismissed on it.
 */
package app.booking.bindings

import bw.k_2 as FunctionReferenceImpl
import navigation.AddressFlowNavigator

class FoEditCardDismissedRef(addressFlowNavigator: Any?) : FunctionReferenceImpl(
    0, addressFlowNavigator, AddressFlowNavigator::class.java, "onEditCardDismissed", "onEditCardDismissed()V", 0
), () -> Unit {

    /**
     * The receiver is cast on every call, so a wrong type only fails here.
     */
    override fun invoke() {
        (receiver as AddressFlowNavigator).onEditCardDismissed()
    }
}
