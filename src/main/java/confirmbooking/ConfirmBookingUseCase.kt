package confirmbooking

import app.booking.CreateBookingUseCase
import app.booking.result.BookingResult
import booking.BookingDraft
import booking.BookingRepository
import booking.currentDraft
import errors.AppError
import result.Result

/** Places the current booking; the placed booking, or an error when it was not placed. */
class ConfirmBookingUseCase(
    private val createBooking: CreateBookingUseCase,
    private val bookings: BookingRepository,
) {
    suspend fun confirm(): Result<BookingDraft> = when (val result = createBooking()) {
        is BookingResult.Created -> bookings.currentDraft()?.let { Result.Success(it) }
            ?: Result.Error(AppError("Unable to fetch current booking."))
        else -> Result.Error(AppError(result.toString()))
    }
}
