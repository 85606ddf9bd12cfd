/*
 * Suspending no-argument function object whose invoke calls
 * BookingNavigator.onPreBookingUpdateSucceeded on the receiver.
 */
package nav

import booking.BookingNavigator

internal class PreBookingUpdatedRef(private val receiver: BookingNavigator) : suspend () -> Unit {
    override suspend fun invoke() {
        receiver.onPreBookingUpdateSucceeded()
    }
}
