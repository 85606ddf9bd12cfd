/*
 * Supplies the onboard status label as localized text colored shadow, keeping StatusItem's default
 * style and padding.
 */
package app.history

import androidx.compose.ui.res.stringResource
import com.lehweride2.passengerapp.R
import app.theme.PassengerAppTheme.LocalColors

internal object OnboardStatus : StatusItem(
    {
        stringResource(
            R.string.history_onboard_status_label
        )
    },
    { LocalColors.current.shadow }
)
