package app.ride

import androidx.compose.material.MaterialTheme
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import l0.g_2

/**
 * The progress indicators in compiled form, for callers written in that form (LoadingScreens).
 */
object ProgressIndicator {

    /**
     * [ProgressIndicatorColored] in compiled form: the colour comes as its raw value, and bits 0
     * and 1 of [defaults] give the modifier and the colour their defaults.
     */
    fun circular(modifier: Modifier?, color: Long, composer: g_2, changed: Int, defaults: Int) {
        composer.call {
            ProgressIndicatorColored(
                modifier = if (defaults and 1 != 0 || modifier == null) Modifier else modifier,
                color = if (defaults and 2 != 0) MaterialTheme.colors.onSecondary else Color(color.toULong())
            )
        }
    }
}
