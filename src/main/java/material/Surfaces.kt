/*
 * Draws Material's Surface and fills in each parameter either from the caller's arguments or from
 * the Material default, as a bitmask chooses. The content then runs with the current composer.
 */
package material

import androidx.compose.foundation.BorderStroke
import androidx.compose.material.MaterialTheme
import androidx.compose.material.Surface
import androidx.compose.material.contentColorFor
import androidx.compose.runtime.Composer
import androidx.compose.runtime.currentComposer
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.RectangleShape
import androidx.compose.ui.graphics.Shape
import androidx.compose.ui.unit.dp
import l0.g_2

/** Material's Surface in compiled form: bit i of [defaults] gives parameter i its default. */
object Surfaces {
    fun surface(
        modifier: Modifier?,
        shape: Shape?,
        color: Long,
        contentColor: Long,
        border: BorderStroke?,
        elevation: Float,
        content: (Composer, Int) -> Unit,
        composer: Composer,
        changed: Int,
        defaults: Int,
    ) = g_2(composer).call {
        // A cleared bit means the caller gave that parameter. For example, defaults 0b100 sets
        // only bit 2, so the colour falls back to the theme's surface while the modifier, the
        // shape and the rest come from the arguments.
        fun given(bit: Int) = defaults and (1 shl bit) == 0
        // The background is worked out first because the default content colour is derived from it
        // through contentColorFor.
        val background = if (given(2)) Color(color.toULong()) else MaterialTheme.colors.surface
        // A null modifier or shape still falls back to Modifier or RectangleShape even when its
        // bit marks it as given. Elevation is in dp and is 0 by default.
        Surface(
            modifier = if (given(0) && modifier != null) modifier else Modifier,
            shape = if (given(1) && shape != null) shape else RectangleShape,
            color = background,
            contentColor = if (given(3)) Color(contentColor.toULong()) else contentColorFor(background),
            border = if (given(4)) border else null,
            elevation = if (given(5)) elevation.dp else 0.dp,
        ) { content(currentComposer, 0) }
    }
}
