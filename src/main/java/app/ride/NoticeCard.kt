/*
 * Draws a NoticeState as a clickable Surface holding one row: an optional leading icon, the cell's
 * title over its optional subtitle, and an optional picture made from the notice's drawable.
 * Selection only adds the primary-coloured border, and a tap runs the cell's onClick.
 */
package app.ride

import androidx.compose.foundation.BorderStroke
import androidx.compose.foundation.Image
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.material.ExperimentalMaterialApi
import androidx.compose.material.Icon
import androidx.compose.material.Surface
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.asImageBitmap
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.unit.dp
import androidx.core.graphics.drawable.toBitmap
import app.notice.NoticeState
import app.theme.AppTheme
import app.theme.Dimens
import app.theme.PassengerAppTheme

/**
 * A notice: its cell's icon, title and subtitle, and its picture when it has one; a selected
 * notice is outlined in the primary colour. A tap runs the cell's action.
 */
@OptIn(ExperimentalMaterialApi::class)
@Composable
fun NoticeCard(modifier: Modifier = Modifier, notice: NoticeState) {
    val cell = notice.cell
    // A Surface that takes onClick needs the ExperimentalMaterialApi opt-in above.
    Surface(
        onClick = cell.onClick,
        modifier = modifier.fillMaxWidth(),
        shape = AppTheme.shapes.small,
        color = PassengerAppTheme.colors.cardBackground,
        border = if (notice.selected) BorderStroke(1.dp, AppTheme.colors.primary) else null,
    ) {
        Row(Modifier.padding(Dimens.dimen12), verticalAlignment = Alignment.CenterVertically) {
            cell.leadingIcon?.let {
                Icon(painterResource(it.iconRes), it.contentDescription, Modifier.padding(end = Dimens.dimen12))
            }
            // Weight 1 gives the text the width left after the icon and picture; neither Text sets
            // maxLines, so long text wraps.
            Column(Modifier.weight(1f)) {
                Text(text = cell.title, style = PassengerAppTheme.texts.lineMain, color = AppTheme.colors.primaryText)
                cell.subtitle?.let {
                    Text(text = it, style = PassengerAppTheme.texts.value, color = AppTheme.colors.secondaryText)
                }
            }
            notice.drawable?.let {
                // The drawable is turned into a bitmap on each recomposition and scaled into the
                // icon size; its null description leaves it out of accessibility.
                Image(it.toBitmap().asImageBitmap(), null, Modifier.size(Dimens.iconSize))
            }
        }
    }
}
