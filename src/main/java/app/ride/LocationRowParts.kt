package app.ride

import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.material.Icon
import androidx.compose.material.Text
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.text.style.TextOverflow
import app.theme.Dimens
import app.theme.PassengerAppTheme
import cell.CellIcon
import l0.g_2

/*
 * The three parts of a location row (app.location.LocationSlot) that LayoutContent places, in compiled
 * form: the leading icon, the title and subtitle, and the end action.
 */

/** Whether a row has a leading icon to show. */
fun CellIcon?.isShown(): Boolean = this != null

/** The leading icon in [tint] (its own colours when unspecified); nothing without an icon. */
fun Box(icon: CellIcon?, modifier: Modifier?, tint: Color, composer: g_2, changed: Int, defaults: Int) {
    if (icon == null) return
    composer.call {
        Icon(
            painter = painterResource(icon.iconRes),
            contentDescription = icon.contentDescription,
            modifier = (modifier ?: Modifier).padding(Dimens.dimen12).size(Dimens.iconSize),
            tint = tint,
        )
    }
}

/** The title over the subtitle, one line each. */
fun Text(modifier: Modifier?, title: String?, subtitle: String?, composer: g_2, changed: Int) {
    composer.call {
        Column(modifier ?: Modifier) {
            Text(
                text = title.orEmpty(),
                style = PassengerAppTheme.typography.body,
                color = PassengerAppTheme.colors.textPrimary,
                maxLines = 1,
                overflow = TextOverflow.Ellipsis,
            )
            if (!subtitle.isNullOrEmpty()) {
                Text(
                    text = subtitle,
                    style = PassengerAppTheme.typography.body,
                    color = PassengerAppTheme.colors.textSecondary,
                    maxLines = 1,
                    overflow = TextOverflow.Ellipsis,
                )
            }
        }
    }
}

/** The end of the row, an icon-sized space that runs [onAction] when tapped (inert without one). */
fun Spacer(modifier: Modifier?, onAction: (() -> Unit)?, composer: g_2, changed: Int) {
    composer.call {
        val clickable = if (onAction != null) Modifier.clickable(onClick = onAction) else Modifier
        androidx.compose.foundation.layout.Spacer((modifier ?: Modifier).size(Dimens.iconSize).then(clickable))
    }
}
