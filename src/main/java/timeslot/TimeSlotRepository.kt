package timeslot

import java.time.ZonedDateTime
import result.Result

/** Checks the times the passenger picks for a delivery against the times it can be made. */
interface TimeSlotRepository {
    suspend fun checkTimeSlot(time: ZonedDateTime): Result<ZonedDateTime>

    suspend fun checkTimeRange(startTime: ZonedDateTime, endTime: ZonedDateTime): Result<ZonedDateTime>
}
