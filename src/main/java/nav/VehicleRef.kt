/*
 * A (String) -> Unit whose invoke passes its string to BookingNavigator.goToSetVehicle.
 */
package nav

import booking.BookingNavigator

internal class VehicleRef(receiver: BookingNavigator) : (String) -> Unit by receiver::goToSetVehicle
