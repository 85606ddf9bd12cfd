package saveflight

import app.prebooking.PrebookingApi
import booking.BookingRepository
import booking.currentDraft
import errormapping.toAppError
import errors.AppError
import flight.FlightInfo
import java.time.ZonedDateTime
import network.NetworkResult
import network.Provider
import result.PaymentOutcome

/**
 * Puts [FlightInfo] on the current booking (null takes it off). A flight number is looked up at the
 * backend first: an unknown flight is refused, and a known one takes the backend's airline, arrival
 * time and terminal where the form left them empty.
 */
class SaveFlightInfoUseCase(private val api: Provider<PrebookingApi>, private val bookings: BookingRepository) {
    /** [execute], under the name the pre-booking edit calls it. */
    suspend fun save(info: FlightInfo?): PaymentOutcome = execute(info)

    suspend fun execute(info: FlightInfo?): PaymentOutcome {
        var flight = info
        val number = info?.flightNumber
        if (number != null) {
            when (val found = api.safeCall { api.value.getFlight(number) }) {
                is NetworkResult.Error -> return PaymentOutcome.Error(found.error.toAppError())
                is NetworkResult.Success -> found.data?.let {
                    flight = info.copy(
                        airlineName = info.airlineName ?: it.airline,
                        arrivalTime = info.arrivalTime ?: it.arrivalTime?.let(ZonedDateTime::parse),
                        terminal = info.terminal ?: it.terminal,
                    )
                }
            }
        }
        val draft = bookings.currentDraft() ?: return PaymentOutcome.Error(AppError("Unable to fetch current booking."))
        draft.flightInfo = flight
        return bookings.updateBooking(draft)
    }
}
