/*
 * Forwards a no-argument callback to onPickupAddressDismissed on the bound BookingFlowNavigator,
 * casting the receiver on every call.
 */
package app.booking.bindings

import booking.navigation.BookingFlowNavigator
import bw.k_2 as FunctionReferenceImpl

class PickupAddressDismissedAction(receiver: Any?) :
    FunctionReferenceImpl(0,
        receiver,
        BookingFlowNavigator::class.java,
        "onPickupAddressDismissed",
        "onPickupAddressDismissed()V",
        0), () -> Unit {

    override fun invoke() {
        (receiver as BookingFlowNavigator).onPickupAddressDismissed()
    }

}
