/*
 * Returns a lambda that calls onCouponsDismissed on the receiving navigator.
 */
package app.booking.bindings

import address.AddressFlowNavigator

internal fun AddressFlowNavigator.CouponsDismissedAction(): () -> Unit = {
    onCouponsDismissed()
}
