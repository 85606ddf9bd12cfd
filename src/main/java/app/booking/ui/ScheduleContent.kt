/*
 * Renders the schedule section of the booking form from a ScheduleState: a caption, the chosen
 * time or an as-soon-as-possible text, and a secondary button built from the state's button. When
 * the state is not visible, the whole section is skipped, button included.
 */
package app.booking.ui

import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.padding
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import app.ride.SecondaryButton
import app.schedule.ScheduleState
import app.theme.AppTheme
import app.theme.Dimens
import com.lehweride2.passengerapp.R

@Composable
fun ScheduleContent(
    modifier: Modifier = Modifier,
    schedule: ScheduleState
) {
    if (schedule.isVisible) {
        Column(modifier) {
            // The prebook label is only shown when a time has been picked
            if (schedule.scheduledTime != null) {
                Text(
                    text = stringResource(R.string.delivery_form_prebook_state),
                    style = AppTheme.typography.caption,
                    color = AppTheme.colors.secondaryText,
                )
            }
            // With scheduledTime null, the text falls back to the ASAP string resource, so this
            // line shows text whenever the section is visible.
            Text(
                text = schedule.scheduledTime ?: stringResource(R.string.delivery_form_asap_state),
                style = AppTheme.typography.body,
                color = AppTheme.colors.primaryText,
            )
            // The label and click handling come from schedule.button, so they are owned by whoever
            // builds the ScheduleState.
            SecondaryButton(
                modifier = Modifier.padding(top = Dimens.X5),
                state = schedule.button,
                textStyle = AppTheme.typography.caption,
                fillWidth = false,
            )
        }
    }
}
