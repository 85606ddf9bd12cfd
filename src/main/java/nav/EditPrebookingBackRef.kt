/*
 * Suspending no-argument function object whose invoke calls
 * BookingNavigator.onBackFromEditPrebooking on the receiver.
 */
package nav

import booking.BookingNavigator

internal class EditPrebookingBackRef(private val receiver: BookingNavigator) : suspend () -> Unit {
    override suspend fun invoke() {
        receiver.onBackFromEditPrebooking()
    }
}
