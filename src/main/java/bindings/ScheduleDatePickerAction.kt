package bindings

import navigation.BookingFlowNavigator
import result.Result
import java.time.ZonedDateTime

/** The schedule's date check: the two dates handed on to the booking flow's checkTimeRange. */
class ScheduleDatePickerAction(
    private val receiver: BookingFlowNavigator,
) : suspend (ZonedDateTime, ZonedDateTime) -> Result<@JvmSuppressWildcards ZonedDateTime> {
    override suspend fun invoke(p1: ZonedDateTime, p2: ZonedDateTime): Result<ZonedDateTime> =
        receiver.checkTimeRange(p1, p2)
}
