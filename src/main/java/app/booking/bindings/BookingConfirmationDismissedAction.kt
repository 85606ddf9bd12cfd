/*
 * Returns a suspending lambda that calls onBookingConfirmationDismissed on the receiving
 * navigator.
 */
package app.booking.bindings

import address.AddressFlowNavigator

internal fun AddressFlowNavigator.BookingConfirmationDismissedAction(): suspend () -> Unit =
    { onBookingConfirmationDismissed() }
