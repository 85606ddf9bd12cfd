/*
 * Adapts BookingNavigator.goToSetDestinationAddress into a no-argument function object by
 * delegating invoke.
 */
package nav

import booking.BookingNavigator

internal class DestinationAddressRef(receiver: BookingNavigator) : () -> Unit by receiver::goToSetDestinationAddress
