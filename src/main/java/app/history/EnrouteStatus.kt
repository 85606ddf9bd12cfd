/*
 * Supplies the enroute status label as localized text colored accent, keeping StatusItem's default
 * style and padding.
 */
package app.history

import androidx.compose.ui.res.stringResource
import com.lehweride2.passengerapp.R
import app.theme.PassengerAppTheme.LocalColors

internal object EnrouteStatus : StatusItem(
    {
        stringResource(
            R.string.history_enroute_status_label
        )
    },
    { LocalColors.current.accent }
)
