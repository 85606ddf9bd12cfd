package booking

import bookingresult.BookingResult
import result.PaymentOutcome

/** Reads and writes the passenger's current booking. */
interface BookingRepository {
    suspend fun getCurrentBooking(): BookingResult

    /** [getCurrentBooking] under the name the address updater calls it. */
    suspend fun getBooking(): BookingResult = getCurrentBooking()

    /** Stores [draft] as the current booking. */
    suspend fun updateBooking(draft: BookingDraft): PaymentOutcome
}
