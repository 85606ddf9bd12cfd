package app.ride

import androidx.compose.foundation.ExperimentalFoundationApi
import androidx.compose.foundation.combinedClickable
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.material.Icon
import androidx.compose.material.IconButton
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.dp
import app.theme.Dimens
import app.theme.PassengerAppTheme
import cell.CellIcon
import cell.CellModel
import cell.ListHeaderModel

/**
 * A list row: an optional leading icon, the content (taking the width left unless [wrapContent]),
 * an optional trailing icon, each slot given the modifier it is to use. [iconStart] is the space
 * before the row's first slot; taps and long presses run [onClick] and [onLongClick].
 */
@OptIn(ExperimentalFoundationApi::class)
@Composable
fun SimpleCell(
    modifier: Modifier = Modifier,
    leadingIcon: (@Composable (Modifier) -> Unit)? = null,
    content: @Composable (Modifier) -> Unit,
    trailingIcon: (@Composable (Modifier) -> Unit)? = null,
    iconStart: Dp = 0.dp,
    onClick: (() -> Unit)? = null,
    onLongClick: (() -> Unit)? = null,
    wrapContent: Boolean = false,
) {
    val clicks = if (onClick != null || onLongClick != null) {
        Modifier.combinedClickable(onLongClick = onLongClick, onClick = onClick ?: {})
    } else {
        Modifier
    }
    Row(
        modifier = modifier.then(clicks).padding(start = iconStart),
        verticalAlignment = Alignment.CenterVertically,
    ) {
        leadingIcon?.invoke(Modifier)
        content(if (wrapContent) Modifier else Modifier.weight(1f))
        trailingIcon?.invoke(Modifier)
    }
}

/** [SimpleCell] for the callers that name the icon slots leading and trailing. */
@Composable
fun SimpleCell(
    modifier: Modifier = Modifier,
    leading: (@Composable (Modifier) -> Unit)?,
    content: @Composable (Modifier) -> Unit,
    trailing: (@Composable (Modifier) -> Unit)?,
    onClick: (() -> Unit)?,
) = SimpleCell(modifier, leadingIcon = leading, content = content, trailingIcon = trailing, onClick = onClick)

/** A cell's icon in [color]; an icon with an action is a button that runs it. */
@Composable
fun SimpleCellIcon(modifier: Modifier, icon: CellIcon, color: Color) {
    val onClick = icon.onClick
    if (onClick != null) {
        IconButton(onClick = onClick, modifier = modifier) {
            Icon(painterResource(icon.iconRes), icon.contentDescription, tint = color)
        }
    } else {
        Icon(
            painter = painterResource(icon.iconRes),
            contentDescription = icon.contentDescription,
            modifier = modifier.padding(Dimens.dimen12).size(icon.size ?: Dimens.iconSize),
            tint = color,
        )
    }
}

/** A cell's title over its subtitle (when it has one), in [colors] ([CellText]). */
@Composable
fun SimpleCellContent(modifier: Modifier, model: CellModel, colors: SimpleCellColors) = CellText(modifier, model, colors)

/** The header over a group of list rows, in [color]. */
@Composable
fun ListHeader(model: ListHeaderModel, color: Color) {
    Text(
        text = model.title.uppercase(),
        modifier = Modifier.padding(horizontal = Dimens.base, vertical = Dimens.dimen12),
        style = PassengerAppTheme.labels.header,
        color = color,
    )
}

/** Simple cell colours given as colours (the class holds their raw values). */
fun SimpleCellColors(titleColor: Color, subtitleColor: Color, startIconTint: Color, endIconTint: Color) =
    SimpleCellColors(titleColor.raw(), subtitleColor.raw(), startIconTint.raw(), endIconTint.raw())

val SimpleCellColors.leadingIconColor: Color get() = colorOf(startIconTint)

val SimpleCellColors.trailingIconColor: Color get() = colorOf(endIconTint)

private fun Color.raw(): Long = value.toLong()

private fun colorOf(raw: Long): Color = Color(raw.toULong())
