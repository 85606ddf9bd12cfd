package app.booking.bindings

import bw.k_2 as FunctionReferenceImpl
import navigation.AddressFlowNavigator

class FoCaltaRixDismissedRef(addressFlowNavigator: Any?) : FunctionReferenceImpl(
    0, addressFlowNavigator, AddressFlowNavigator::class.java, "onCaltaRixDismissed", "onCaltaRixDismissed()V", 0
), () -> Unit {

    /**
     * The call does not suspend, so the arity is 0 and no continuation is passed to
     * onCaltaRixDismissed.
     */
    override fun invoke() {
        (receiver as AddressFlowNavigator).onCaltaRixDismissed()
    }
}
