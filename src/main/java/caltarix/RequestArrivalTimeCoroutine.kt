/*
 * Opens the time picker at the given time. On success it stores the pick, shows it formatted and
 * rechecks the save button; on error it changes nothing.
 */
package caltarix

import java.time.ZonedDateTime
import result.Result

suspend fun CaltaRixViewModel.requestArrivalTime(arrivalTime: ZonedDateTime) {
    when (val result = goToTimePicker(arrivalTime)) {
        is Result.ResultSuccess<ZonedDateTime?> -> {
            val newTime = result.data
            this.arrivalTime = newTime
            // A null pick clears both the stored time and the field's text.
            val text = newTime?.let {
                timeFormatter.format(it)
            } ?: ""
            setTime(text)
            updateSaveButton()
        }
        is Result.ResultError -> Unit
    }

}
