/*
 * Stacks two full-width buttons in a column with a Dimens.spacing1 gap: an outlined button for
 * editButton above a filled button for addToCalendarButton. The caller supplies each ButtonState,
 * which sets that button's label, enabled state and click action.
 */
package app.addresses

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import app.model.ButtonState
import app.ride.OutlinedStyledButton
import app.ride.StyledButton
import app.theme.Dimens

@Composable
    fun ActionButtons(
        modifier: Modifier = Modifier,
        editButton: ButtonState,
        addToCalendarButton: ButtonState,
    ) {
        Column(
            modifier = modifier,
            verticalArrangement = Arrangement.spacedBy(Dimens.spacing1)
        ) {

            // The outlined style sets the edit action apart from the filled add-to-calendar button
            // below it.
            OutlinedStyledButton(
                modifier = Modifier.fillMaxWidth(),
                buttonState = editButton
            )

            StyledButton(
                modifier = Modifier.fillMaxWidth(),
                buttonState = addToCalendarButton
            )

        }
    }
