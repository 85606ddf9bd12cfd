/*
 * Returns a suspending lambda that forwards the given time to goToTimePicker.
 */
package app.booking.bindings

import address.AddressFlowNavigator
import java.time.ZonedDateTime

internal fun AddressFlowNavigator.TimePickerAction2(): suspend (ZonedDateTime) -> Unit =
    { goToTimePicker(it) }
