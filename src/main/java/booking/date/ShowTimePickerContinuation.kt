package booking.date

import result.Result.ResultSuccess

/**
 * Shows the Time Picker, allowing user to select when to book for.
 */
suspend fun DateViewModel.showTimePickerContinuation() {
    val timePickerResult = timePicker.invoke(selectedDateTime)
    // Only the time label is refreshed. A failed or cancelled pick leaves the selection unchanged.
    if(timePickerResult is ResultSuccess) {
        selectedDateTime = timePickerResult.data
        timeText.postValue(selectedDateTime?.let { timeFormatter.format(it) } ?: "")
    }
}
