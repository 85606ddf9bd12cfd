package booking

import bookingresult.BookingResult
import result.PaymentOutcome
import result.Result

/** Reads and writes the passenger's current booking. */
interface BookingRepository {
    suspend fun getCurrentBooking(): BookingResult

    /** [getCurrentBooking] under the name the address updater calls it. */
    suspend fun getBooking(): BookingResult = getCurrentBooking()

    /** Stores [draft] as the current booking. */
    suspend fun updateBooking(draft: BookingDraft): PaymentOutcome

    /** A page ([page] from 1) of the passenger's bookings of [type], [pageSize] at most. */
    suspend fun getBookings(type: BookingsType, page: Int, pageSize: Int): Result<BookingPage>

    /** The passenger's booking [bookingId]. */
    suspend fun getBooking(bookingId: String): Result<BookingDraft>
}
