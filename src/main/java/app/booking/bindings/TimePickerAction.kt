/*
 * Suspending callback that passes a ZonedDateTime to goToTimePicker on the booking flow navigator
 * and returns its result.
 */
package app.booking.bindings

import navigation.BookingFlowNavigator
import java.time.ZonedDateTime

public class TimePickerAction(
  private val receiver: BookingFlowNavigator,
) : suspend (ZonedDateTime) -> Any? {
  public override suspend operator fun invoke(p1: ZonedDateTime): Any? =
      receiver.goToTimePicker(p1)
}
