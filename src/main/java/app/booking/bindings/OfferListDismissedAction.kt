/*
 * No-argument callback that forwards to onOfferListDismissed on the bound AddressFlowNavigator,
 * casting the receiver on each call.
 */
package app.booking.bindings

import booking.navigation.AddressFlowNavigator
import bw.k_2 as FunctionReferenceImpl

class OfferListDismissedAction(receiver: Any?) :
    FunctionReferenceImpl(0,
        receiver,
        AddressFlowNavigator::class.java,
        "onOfferListDismissed",
        "onOfferListDismissed()V",
        0), () -> Unit {

    override fun invoke() =
        (receiver as AddressFlowNavigator).onOfferListDismissed()

}
