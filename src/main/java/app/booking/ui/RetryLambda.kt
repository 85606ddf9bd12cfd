/*
 * Callback object that triggers a reload on the booking view model when invoked.
 */
package app.booking.ui

import booking.BookingViewModel

class RetryLambda(
    private val viewModel: BookingViewModel
) : Function0<Unit> {
    override fun invoke() {
        viewModel.reload()
    }
}
