package bookingstatus

import bookingresult.BookingStatusResult

/** Reads where the current booking's payment authorization stands (NO_AUTHORISATION, REDIRECTING, COMPLETED). */
interface BookingStatusSource {
    suspend fun fetchStatus(): BookingStatusResult
}
