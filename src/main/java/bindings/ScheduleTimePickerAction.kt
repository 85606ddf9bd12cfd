package bindings

import navigation.BookingFlowNavigator
import result.Result
import java.time.ZonedDateTime

/** The schedule's time check: the time handed on to the booking flow's checkTimeSlot. */
class ScheduleTimePickerAction(
    private val receiver: BookingFlowNavigator,
) : suspend (ZonedDateTime) -> Result<@JvmSuppressWildcards ZonedDateTime> {
    override suspend fun invoke(p1: ZonedDateTime): Result<ZonedDateTime> = receiver.checkTimeSlot(p1)
}
