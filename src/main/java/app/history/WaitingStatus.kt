/*
 * Supplies the waiting status label as localized text colored highlight, keeping StatusItem's
 * default style and padding.
 */
package app.history

import androidx.compose.ui.res.stringResource
import com.lehweride2.passengerapp.R
import app.theme.PassengerAppTheme.LocalColors

internal object WaitingStatus : StatusItem(
    {
        stringResource(
            R.string.history_waiting_status_label
        )
    },
    { LocalColors.current.highlight }
)
