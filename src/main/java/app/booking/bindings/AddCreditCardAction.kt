/*
 * Adapts an AddressFlowNavigator into a no-argument callback whose invoke calls goToAddCreditCard
 * on it.
 */
package app.booking.bindings

import booking.navigation.AddressFlowNavigator
import bw.k_2 as FunctionReferenceImpl

class AddCreditCardAction(receiver: Any?) :
    FunctionReferenceImpl(0,
        receiver,
        AddressFlowNavigator::class.java,
        "goToAddCreditCard",
        "goToAddCreditCard()V",
        0), () -> Unit {

    /**
     * The receiver is cast on every call, so a receiver of another type fails here rather than at
     * construction.
     */
    override fun invoke() {
        (receiver as AddressFlowNavigator).goToAddCreditCard()
    }

}
