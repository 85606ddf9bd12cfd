/*
 * Turns the repository's current draft into a result, so callers handle a missing booking as an
 * error rather than a null.
 */
package app.addresses

import app.domain.offer.BookingAddresses
import booking.BookingRepository
import booking.currentDraft
import errors.AppError
import result.DataResult

/** The current booking's pickup and destination. */
class GetBookingAddressesUseCase(private val bookings: BookingRepository) {
    /**
     * A null draft gives an Error; otherwise the draft's pickup and destination are copied into a
     * Success.
     */
    suspend operator fun invoke(): DataResult<BookingAddresses> =
        bookings.currentDraft()?.let { DataResult.Success(BookingAddresses(it.pickup, it.destination)) }
            ?: DataResult.Error(AppError("no current booking"))
}
