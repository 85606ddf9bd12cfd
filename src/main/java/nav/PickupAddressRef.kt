/*
 * Adapts BookingNavigator.goToSetPickupAddress into a no-argument function object by delegating
 * invoke.
 */
package nav

import booking.BookingNavigator

internal class PickupAddressRef(receiver: BookingNavigator) : () -> Unit by receiver::goToSetPickupAddress
