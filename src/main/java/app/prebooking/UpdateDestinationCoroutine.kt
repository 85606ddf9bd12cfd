/*
 * Hands the booking draft to the view model's row update, as saveBooking does.
 */
package app.prebooking

import app.domain.BookingDraft

suspend fun updateDestination(
    viewModel: EditPrebookingViewModel,
    request: BookingDraft,
) {
  viewModel.updateRows(request)
}
