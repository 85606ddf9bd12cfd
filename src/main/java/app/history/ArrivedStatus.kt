/*
 * Supplies the arrived status label as localized text colored accentVariant, keeping StatusItem's
 * default style and padding.
 */
package app.history

import androidx.compose.ui.res.stringResource
import com.lehweride2.passengerapp.R
import app.theme.PassengerAppTheme.LocalColors

internal object ArrivedStatus : StatusItem(
    {
        stringResource(
            R.string.history_arrived_status_label
        )
    },
    { LocalColors.current.accentVariant }
)
