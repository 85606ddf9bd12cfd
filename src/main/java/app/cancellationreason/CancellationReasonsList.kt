/*
 * Draws the cancellation reasons that CancellationReasonsViewModel publishes as a themed column. A
 * question heading comes first, then one secondary button for each reason, and each button carries
 * the tap action that the view model paired with the reason's text. The column redraws whenever
 * the reasons LiveData changes.
 */
package app.cancellationreason

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.padding
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.runtime.livedata.observeAsState
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import app.ride.SecondaryButton
import app.theme.Dimens
import app.theme.PassengerAppTheme
import com.lehweride2.passengerapp.R
import components.ButtonState

/** The reasons to cancel with, one button each (a ride's or a pre-booking's). */
@Composable
fun CancellationReasonsList(viewModel: CancellationReasonsViewModel) {
    // Empty until the LiveData has a value, so only the heading shows at first.
    val reasons by viewModel.reasons.observeAsState(emptyList())
    PassengerAppTheme {
        Column(Modifier.padding(Dimens.dimen16Alt1), verticalArrangement = Arrangement.spacedBy(Dimens.dimen16Alt1)) {
            Text(stringResource(R.string.cancellation_option_other_why))
            // Each entry is a Pair that splits into the button's text and its click action.
            reasons.forEach { (text, onClick) -> SecondaryButton(state = ButtonState(text, onClick = onClick)) }
        }
    }
}
