/*
 * Builds a date-and-time booking form from a view model's LiveData. BookingScreen observes two
 * heading labels and passes them, with four composable slots, into FormSection, which stacks a
 * heading, dividers and the slots in one column. The date and time slots each observe their own
 * LiveData and draw the shared PickerField row, sending taps back to the view model's click
 * handlers. Each observed value triggers recomposition when it changes, so the form follows the
 * view model without further wiring.
 */
package app.booking.ui2

import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.material.Divider
import androidx.compose.material.Icon
import androidx.compose.runtime.Composable
import androidx.compose.runtime.livedata.observeAsState
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.painter.Painter
import androidx.compose.ui.res.dimensionResource
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.lifecycle.LiveData

import booking.date.DateViewModel
import com.lehweride2.passengerapp.R
import components.ActionRow
import components.TitleSubtitleText
import model.TitleSubtitleModel
import theme.AppTheme
import app.theme.Dimens
import theme.LocalAppColors

@Composable
fun BookingScreen(
    viewModel: DateViewModel,
) {

    // The empty-string initial value lets the heading render blank, not null, before the LiveData
    // emits; the time label becomes the heading title and the date label its subtitle.
    val timeLabel = viewModel.timeLabel.observeAsState("")
    val dateLabel = viewModel.dateLabel.observeAsState("")

    AppTheme {
        // The slot order fixes the on-screen order: date picker, time picker, pre-book note, then
        // confirm button.
        FormSection(
            timeLabel.value,
            dateLabel.value,
            slot1 = { DatePickerField(viewModel.selectedDate, viewModel::onDateClicked) },
            slot2 = { TimePickerField(viewModel.selectedTime, viewModel::onTimeClicked) },
            slot3 = { PreBookNote(viewModel) },
            slot4 = { PreBookConfirmButton(viewModel) }
        )
    }

}

@Composable
internal fun PickerField(
    label: String,
    value: String,
    iconRes: Painter,
    onClick: () -> Unit,
) {
    // A tap anywhere on the row calls onClick, and the trailing area stays empty.
    ActionRow(
        modifier = Modifier.padding(horizontal = Dimens.contentPadding),
        leading = {
            Row(modifier = it) {
                // A null contentDescription marks the icon as decorative, so the label text is
                // what describes the row.
                Icon(
                    painter = iconRes,
                    tint = LocalAppColors.current.iconTint,
                    contentDescription = null,
                    modifier = Modifier
                        .size(Dimens.iconSize)
                        .padding(
                            start = dimensionResource(id = R.dimen.padding_xxsmall)
                        )
                )
                Spacer(modifier = Modifier.size(dimensionResource(id = R.dimen.padding_xsmall)))
            }
        },
        content = {
            TitleSubtitleText(
                modifier = Modifier
                    .padding(horizontal = dimensionResource(id = R.dimen.padding_default))
                    .then(it),
                model = TitleSubtitleModel(title = label, subtitle = value),
                emphasizeSubtitle = true,
                singleLine = true,
            )
        },
        trailing = {},
        onClick = onClick,
    )
}

@Composable
internal fun DatePickerField(
    data: LiveData<String>,
    onClick: () -> Unit,
) {
    // With no initial value, observeAsState yields null until the first emission, and the let then
    // skips the row; the dividers that FormSection draws around slot1 still appear, with no row
    // between them.
    data.observeAsState().value?.let {
        PickerField(
            label = stringResource(R.string.preBookDateTimePicker_label_date),
            value = it,
            iconRes = painterResource(R.drawable.ic_calendar),
            onClick = onClick,
        )
    }
}

@Composable
internal fun TimePickerField(
    data: LiveData<String>,
    onClick: () -> Unit,
) {
    // Works the same way as the date field, using the time label and the clock icon.
    data.observeAsState().value?.let {
        PickerField(
            label = stringResource(R.string.preBookDateTimePicker_label_time),
            value = it,
            iconRes = painterResource(R.drawable.ic_clock),
            onClick = onClick,
        )
    }
}

@Composable
fun FormSection(
    title: String,
    description: String,
    slot1: @Composable () -> Unit,
    slot2: @Composable () -> Unit,
    slot3: @Composable () -> Unit,
    slot4: @Composable () -> Unit,
) {
    Column(
        modifier = Modifier.padding(vertical = Dimens.contentPadding),
    ) {
        TitleSubtitleText(
            modifier = Modifier.padding(horizontal = Dimens.contentPadding),
            model = TitleSubtitleModel(title = title, subtitle = description),
        )
        Spacer(modifier = Modifier.height(dimensionResource(R.dimen.padding_default)))
        // This divider sits above the date slot; the next one separates the date slot from the
        // time slot, and the later slots have no dividers between them.
        Divider(
            color = LocalAppColors.current.divider,
            modifier = Modifier.padding(horizontal = Dimens.contentPadding),
        )
        slot1()

        Divider(
            color = LocalAppColors.current.divider,
            modifier = Modifier.padding(horizontal = Dimens.contentPadding),
        )

        slot2()
        // Spacers, not dividers, separate the time picker, note and confirm button.
        Spacer(modifier = Modifier.height(dimensionResource(R.dimen.padding_xsmall)))

        slot3()
        Spacer(modifier = Modifier.height(dimensionResource(R.dimen.padding_default)))

        slot4()
    }
}
