package app.ride

import androidx.compose.material.MaterialTheme
import androidx.compose.material.Text
import androidx.compose.material.TextButton
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.text.TextStyle
import app.theme.AppTheme
import l0.g_2
import toolbar.ToolbarAction

/*
 * The parts of the ride screens' top bar (RideItemScreen): its end action, its title slot, and the
 * actions its header and navigation icon run, under the names the top bar calls them by.
 */

/**
 * The text button at a toolbar's end in compiled form: [action]'s title, in [textColor] (a raw Long)
 * and [textStyle]; a tap runs the action while it is enabled. Bits 0, 2 and 3 of [defaults] give the
 * modifier, the colour (the accent for a tinted action, else the text colour) and the style (the
 * theme's button text) their defaults.
 */
fun toolbarActionButton(
    modifier: Modifier?, action: ToolbarAction, textColor: Long, textStyle: TextStyle?,
    composer: g_2, changed: Int, defaults: Int,
) = composer.call {
    ToolbarActionButton(
        if (defaults and 1 != 0 || modifier == null) Modifier else modifier,
        action,
        if (defaults and 4 != 0) null else Color(textColor.toULong()),
        if (defaults and 8 != 0) null else textStyle,
    )
}

@Composable
private fun ToolbarActionButton(modifier: Modifier, action: ToolbarAction, textColor: Color?, textStyle: TextStyle?) =
    TextButton(onClick = action.click, modifier = modifier, enabled = action.enabled) {
        Text(
            text = action.title,
            style = textStyle ?: MaterialTheme.typography.button,
            color = when {
                !action.enabled -> AppTheme.colors.disabled
                textColor != null -> textColor
                action.tintText -> AppTheme.colors.accent
                else -> AppTheme.colors.primaryText
            },
        )
    }

/** The top bar's slots: its title is left empty, the header below the bar shows it. */
object TopBarLambdas {
    val title: (g_2, Int) -> Unit = { _, _ -> }
}

/** A tap on the header of a ride screen's top bar: runs the screen's action ([ActionDelegate]). */
internal typealias ContentClickAction = ActionDelegate

/** A tap on a top bar's navigation icon: runs the icon's action ([NullableActionInvoker]). */
typealias NavigationClickAction = NullableActionInvoker

/** A top bar's navigation icon, tinted with the theme's content colour ([IconPainterContent]). */
typealias NavigationIconContent = IconPainterContent

/** The action of the toolbar samples' header: nothing ([NoOpAction]). */
typealias ToolbarItemAction = NoOpAction
