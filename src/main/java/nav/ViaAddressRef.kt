/*
 * A (String) -> Unit whose invoke passes its string to BookingNavigator.goToSetViaAddress.
 */
package nav

import booking.BookingNavigator

internal class ViaAddressRef(receiver: BookingNavigator) : (String) -> Unit by receiver::goToSetViaAddress
