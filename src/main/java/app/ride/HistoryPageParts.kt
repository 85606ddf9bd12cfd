package app.ride

import androidx.compose.foundation.Image
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.ColorFilter
import androidx.compose.ui.graphics.painter.Painter
import app.theme.AppTypography
import app.theme.Dimens
import app.theme.LocalColors
import app.trip.AddressDetails

/*
 * The parts that the history's page screen (app.history.HistoryPageScreen) names in this package.
 */

/** An icon over its label, both in the secondary content colour, centred (as IconLabelComponents draws it). */
@Composable
fun IconWithLabel(modifier: Modifier = Modifier, icon: Painter, labelRes: String) {
    val color = LocalColors.current.textSecondary
    Column(
        modifier.padding(Dimens.contentPadding),
        verticalArrangement = Arrangement.Center,
        horizontalAlignment = Alignment.CenterHorizontally,
    ) {
        Image(icon, null, Modifier.size(Dimens.iconSize), colorFilter = ColorFilter.tint(color))
        Text(labelRes, color = color, style = AppTypography.secondary.regular)
    }
}

/** [StopSummary] of [detail], laid out by [modifier]. */
@Composable
fun StopSummary(modifier: Modifier, detail: AddressDetails) = Box(modifier) { StopSummary(detail) }
