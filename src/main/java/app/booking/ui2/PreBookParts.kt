package app.booking.ui2

import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.runtime.Composable
import androidx.compose.runtime.livedata.observeAsState
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.lifecycle.viewModelScope
import app.ride.PrimaryButton
import app.ride.SecondaryButton
import app.theme.Dimens
import booking.date.DateViewModel
import booking.date.bookLaterContinuation
import booking.date.resetTimeContinuation
import com.lehweride2.passengerapp.R
import components.ButtonState
import kotlinx.coroutines.launch

// The date sheet's (BookingScreen's) parts under its rows.

/** Once the booking has a time, the way back to booking for now. */
@Composable
internal fun PreBookNote(viewModel: DateViewModel) {
    if (viewModel.isDateAvailable.observeAsState(false).value) {
        SecondaryButton(
            Modifier.fillMaxWidth().padding(horizontal = Dimens.contentPadding),
            ButtonState(stringResource(R.string.preBookDateTimePicker_button_now), true) {
                viewModel.viewModelScope.launch { viewModel.resetTimeContinuation() }
            }
        )
    }
}

/** Saves the picked date and time on the booking. */
@Composable
internal fun PreBookConfirmButton(viewModel: DateViewModel) {
    PrimaryButton(
        Modifier.fillMaxWidth().padding(horizontal = Dimens.contentPadding),
        ButtonState(stringResource(R.string.preBookDateTimePicker_button_confirm), true) {
            viewModel.viewModelScope.launch { viewModel.bookLaterContinuation() }
        }
    )
}
