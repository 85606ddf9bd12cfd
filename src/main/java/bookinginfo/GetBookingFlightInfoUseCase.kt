package bookinginfo

import booking.BookingRepository
import booking.currentDraft
import errors.AppError
import flight.FlightInfo
import result.Result

/** The flight on the current booking; an error when it has none. */
class GetBookingFlightInfoUseCase(private val bookings: BookingRepository) {
    suspend fun execute(): Result<FlightInfo> =
        bookings.currentDraft()?.flightInfo?.let { Result.Success(it) } ?: Result.Error(AppError("no flight"))
}
