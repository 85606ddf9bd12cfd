/*
 * Zero-argument callback that asks the booking view model to reload.
 */
package app.booking.ui

import booking.BookingViewModel

class BackLambda(private val viewModel: BookingViewModel) : Function0<Unit> {
    override fun invoke() {
        viewModel.reload()
    }
}
