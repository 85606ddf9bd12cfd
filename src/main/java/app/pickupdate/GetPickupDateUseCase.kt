/*
 * Reads the current draft's pickup time, returning it as a DataResult from invoke and converted to
 * a Result for the booking date interface.
 */
package app.pickupdate

import booking.BookingRepository
import booking.currentDraft
import bookingdate.GetBookingDateUseCase
import errors.AppError
import java.time.ZonedDateTime
import result.DataResult
import result.Result

/** The current booking's pickup time; an error when it books as soon as possible. */
class GetPickupDateUseCase(private val bookings: BookingRepository) : GetBookingDateUseCase {
    suspend operator fun invoke(): DataResult<ZonedDateTime> =
        bookings.currentDraft()?.pickupTime?.let { DataResult.Success(it) }
            ?: DataResult.Error(AppError("as soon as possible"))

    /**
     * Each invoke outcome maps one to one, so a missing draft or pickup time becomes the error.
     */
    override suspend fun fetch(): Result<ZonedDateTime> = when (val result = invoke()) {
        is DataResult.Success -> Result.Success(result.data)
        is DataResult.Error -> Result.Error(result.error)
    }
}
