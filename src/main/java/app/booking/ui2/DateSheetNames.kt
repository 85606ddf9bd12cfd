package app.booking.ui2

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import booking.date.DateViewModel
import booking.date.showDatePickerContinuation
import booking.date.showTimePickerContinuation
import kotlinx.coroutines.launch

// The date view model's members under the names the date sheet (BookingScreen) reads: the time label
// is the sheet's title, the date label its subtitle; a tap on a row opens its picker.

internal val DateViewModel.timeLabel: MutableLiveData<String> get() = getTimeLabel()

internal val DateViewModel.dateLabel: MutableLiveData<String> get() = getDateLabel()

internal val DateViewModel.selectedDate: MutableLiveData<String> get() = dateText

internal val DateViewModel.selectedTime: MutableLiveData<String> get() = timeText

internal fun DateViewModel.onDateClicked() {
    viewModelScope.launch { showDatePickerContinuation() }
}

internal fun DateViewModel.onTimeClicked() {
    viewModelScope.launch { showTimePickerContinuation() }
}
