/*
 * Binds a BookingFlowNavigator, not an AddressFlowNavigator, as a no-argument callback that calls
 * onDeliveryAddressDismissed.
 */
package app.booking.bindings

import bw.k_2 as FunctionReferenceImpl
import navigation.BookingFlowNavigator

class FoDeliveryAddressDismissedRef(bookingFlowNavigator: Any?) : FunctionReferenceImpl(
    0, bookingFlowNavigator, BookingFlowNavigator::class.java, "onDeliveryAddressDismissed", "onDeliveryAddressDismissed()V", 0
), () -> Unit {

    /**
     * A receiver of another type fails with ClassCastException here.
     */
    override fun invoke() {
        (receiver as BookingFlowNavigator).onDeliveryAddressDismissed()
    }
}
