// Stand-in for the minified name i0.x4_2: `b` is androidx.compose.material.Surface in compiled form;
// bit i of `defaults` gives parameter i its library default; colours as raw Longs, the elevation as a
// raw Float, the content a compiled-form lambda.
package i0

import androidx.compose.foundation.BorderStroke
import androidx.compose.material.MaterialTheme
import androidx.compose.material.Surface
import androidx.compose.material.contentColorFor
import androidx.compose.runtime.currentComposer
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.RectangleShape
import androidx.compose.ui.graphics.Shape
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.dp
import l0.g_2

object x4_2 {
    fun b(
        modifier: Modifier?, shape: Shape?, color: Long, contentColor: Long, border: BorderStroke?,
        elevation: Float, content: (g_2, Int) -> Unit, composer: g_2, changed: Int, defaults: Int
    ) = composer.call {
        val background = if (defaults and 4 != 0) MaterialTheme.colors.surface else Color(color.toULong())
        Surface(
            modifier = if (defaults and 1 != 0) Modifier else modifier!!,
            shape = if (defaults and 2 != 0) RectangleShape else shape!!,
            color = background,
            contentColor = if (defaults and 8 != 0) contentColorFor(background) else Color(contentColor.toULong()),
            border = if (defaults and 16 != 0) null else border,
            elevation = if (defaults and 32 != 0) 0.dp else Dp(elevation)
        ) { content(g_2(currentComposer), 0) }
    }
}
