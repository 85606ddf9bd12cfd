/*
 * Returns a lambda that calls onOfferListDismissed on the receiving navigator.
 */
package app.booking.bindings

import address.AddressFlowNavigator

internal fun AddressFlowNavigator.OfferListDismissedAction2(): () -> Unit = {
    onOfferListDismissed()
}
