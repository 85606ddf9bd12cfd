/*
 * A bottom sheet for picking a delivery day and hour: the fragment hosts a Compose view, and
 * ScheduleScreen reads the view model's LiveData and sends the passenger's choices back to it.
 * Picking a day calls selectDay and picking an hour calls selectTime with a whole hour. The
 * confirm button calls confirm and is enabled only once a time is selected.
 */
package com.belronex.booking.presentation.delivery.date

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.compose.foundation.horizontalScroll
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.verticalScroll
import androidx.compose.material.Button
import androidx.compose.material.Text
import androidx.compose.material.TextButton
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.runtime.livedata.observeAsState
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.ComposeView
import androidx.compose.ui.res.stringResource
import app.datetimepicker.DateTimePickerViewModel
import app.di.BaseBannerFragment
import app.schedule.viewmodel.ScheduleDeliveryViewModel
import app.theme.AppTheme
import app.theme.Dimens
import app.theme.PassengerAppTheme
import com.lehweride2.passengerapp.R
import java.time.format.DateTimeFormatter

/**
 * The delivery's schedule on the booking host (nav_graph_delivery_date_selector): the days that have
 * delivery time slots, the hours of the day picked, and the button that keeps the time picked.
 */
class DeliveryDateBottomSheetFragment : BaseBannerFragment<ScheduleDeliveryViewModel>(ScheduleDeliveryViewModel::class.java) {

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        super.onCreateView(inflater, container, savedInstanceState)
        return ComposeView(requireContext()).apply { setContent { PassengerAppTheme { ScheduleScreen(viewModel) } } }
    }

    /**
     * This runs for every new view, not only the first, so coming back to this sheet calls load
     * and then refresh again.
     */
    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        viewModel.load()
        viewModel.refresh()
    }
}

/**
 * Labels each day button with a short weekday name and the day of the month, in the device's
 * default locale.
 */
private val DAY = DateTimeFormatter.ofPattern("EEE d")

@Composable
private fun ScheduleScreen(viewModel: DateTimePickerViewModel) {
    // Each state starts from the given default (empty text, or no days) until its LiveData emits,
    // and selectedTime starts as null.
    val title by viewModel.timeLabel.observeAsState("")
    val subtitle by viewModel.dateLabel.observeAsState("")
    val days by viewModel.days.observeAsState(emptyList())
    val selected by viewModel.selectedTime.observeAsState()
    val date by viewModel.dateText.observeAsState("")
    val time by viewModel.timeText.observeAsState("")
    Column(Modifier.verticalScroll(rememberScrollState()).padding(Dimens.X4)) {
        Text(title, style = AppTheme.typography.body)
        Text(subtitle, style = AppTheme.typography.caption)
        Row(Modifier.horizontalScroll(rememberScrollState())) {
            days.forEach { day -> TextButton(onClick = { viewModel.selectDay(day) }) { Text(DAY.format(day)) } }
        }
        // Without a selected time, the hour grid and the combined date and time line stay hidden.
        if (selected != null) {
            // The 24 hours are split into four rows of six. Hour 9, for example, is shown as 09:00
            // and passed to selectTime as 9.
            Text("$date $time", style = AppTheme.typography.body)
            (0 until 24).chunked(6).forEach { hours ->
                Row { hours.forEach { hour -> TextButton(onClick = { viewModel.selectTime(hour) }) { Text("%02d:00".format(hour)) } } }
            }
        }
        // The button stays disabled while selectedTime is null, so confirm is only reached after a
        // time is picked.
        Button(onClick = viewModel::confirm, enabled = selected != null) { Text(stringResource(R.string.schedule_delivery_button)) }
    }
}
