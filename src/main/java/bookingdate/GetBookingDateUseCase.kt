package bookingdate

import java.time.ZonedDateTime
import result.Result

/** The current booking's pickup time; an error when it books as soon as possible. */
interface GetBookingDateUseCase {
    suspend fun fetch(): Result<ZonedDateTime>
}
