/*
 * Supplies the cancelled status label as uppercased localized text in the iconTint color.
 */
package app.history

import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import com.lehweride2.passengerapp.R
import sizing.wrapContent
import androidx.compose.foundation.layout.padding
import app.theme.AppTheme
import app.theme.Dimens
import app.theme.PassengerAppTheme.LocalColors

/**
 * Unlike the other statuses it overrides style and modifier: cancelledLabel typography, horizontal
 * dimen4Alt1 and vertical dimen2 padding, then wrapContent.
 */
internal object CancelledStatus : StatusItem(
    { stringResource(R.string.history_cancelled_status_label).uppercase() },
    { LocalColors.current.iconTint },
    { AppTheme.compactTypography.cancelledLabel },
    Modifier.padding(
        Dimens.dimen4Alt1, Dimens.dimen2
    ).wrapContent()
)
