/*
 * Adapts BookingNavigator.goToSetFlightInfo into a no-argument function object by delegating
 * invoke.
 */
package nav

import booking.BookingNavigator

internal class FlightInfoRef(receiver: BookingNavigator) : () -> Unit by receiver::goToSetFlightInfo
