package screens

import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.material.Divider
import androidx.compose.material.MaterialTheme
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.livedata.observeAsState
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import androidx.lifecycle.viewModelScope
import app.ride.PrimaryButton
import app.ride.SecondaryButton
import app.theme.AppTheme
import booking.date.DateViewModel
import booking.date.bookLaterContinuation
import booking.date.resetTimeContinuation
import booking.date.showDatePickerContinuation
import booking.date.showTimePickerContinuation
import com.lehweride2.passengerapp.R
import components.ButtonState
import kotlinx.coroutines.launch

/**
 * The booking's date sheet: its title and subtitle (the view model's time and date label slots),
 * the date and the time rows (a tap opens the picker), the button that saves the picked time and,
 * once the booking has a time, the one that books for now again.
 */
@Composable
fun DatePickerDialog(screenViewModel: DateViewModel) {
    val title = screenViewModel.getTimeLabel().observeAsState("").value
    val subtitle = screenViewModel.getDateLabel().observeAsState("").value
    val date = screenViewModel.dateText.observeAsState("").value
    val time = screenViewModel.timeText.observeAsState("").value
    val hasTime = screenViewModel.isDateAvailable.observeAsState(false).value
    val launch = { step: suspend DateViewModel.() -> Unit -> screenViewModel.viewModelScope.launch { screenViewModel.step() }; Unit }
    AppTheme {
        Column(Modifier.fillMaxWidth().padding(16.dp)) {
            Text(title, style = MaterialTheme.typography.h6)
            Text(subtitle, style = MaterialTheme.typography.body2)
            PickerRow(stringResource(R.string.preBookDateTimePicker_label_date), date) { launch { showDatePickerContinuation() } }
            Divider()
            PickerRow(stringResource(R.string.preBookDateTimePicker_label_time), time) { launch { showTimePickerContinuation() } }
            PrimaryButton(
                Modifier.fillMaxWidth().padding(top = 16.dp),
                ButtonState(stringResource(R.string.preBookDateTimePicker_button_confirm), true) { launch { bookLaterContinuation() } }
            )
            if (hasTime) {
                SecondaryButton(
                    Modifier.fillMaxWidth().padding(top = 8.dp),
                    ButtonState(stringResource(R.string.preBookDateTimePicker_button_now), true) { launch { resetTimeContinuation() } }
                )
            }
        }
    }
}

@Composable
private fun PickerRow(label: String, value: String, onClick: () -> Unit) {
    Column(Modifier.fillMaxWidth().clickable(onClick = onClick).padding(vertical = 12.dp)) {
        Text(label, style = MaterialTheme.typography.caption)
        Text(value, style = MaterialTheme.typography.body1)
    }
}
