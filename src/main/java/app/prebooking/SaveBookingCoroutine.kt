/*
 * Hands the booking draft to the view model's row update.
 */
package app.prebooking

import app.domain.BookingDraft

suspend fun saveBooking(
    viewModel: EditPrebookingViewModel,
    request: BookingDraft,
) {
  viewModel.updateRows(request)
}
