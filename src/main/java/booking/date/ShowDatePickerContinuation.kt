/*
 * Lets the user pick a date up to the fetched maximum and stores it as the selected date-time,
 * updating only the date label. If the maximum cannot be fetched, null is passed as the limit. If
 * the picker fails, nothing changes.
 */
package booking.date

import kotlinx.coroutines.withContext
import result.Result.ResultError
import result.Result.ResultSuccess
import ry.p0_2

/**
 * Shows the Date Picker, allowing user to select when to book for.
 */
suspend fun DateViewModel.showDatePickerContinuation() {
    val selectedDate = selectedDateTime
    val maxDate = withContext(p0_2.b) {
        when(val selectedDateTime = maxDateFetcher.invoke()) {
            is ResultSuccess -> selectedDateTime.data
            is ResultError -> null
        }
    }
    val datePickerResult = datePicker.invoke(selectedDate, maxDate)
    if(datePickerResult is ResultSuccess) {
        selectedDateTime = datePickerResult.data
        dateText.postValue(selectedDateTime?.let { dateFormatter.format(it) } ?: "")
    }
}
