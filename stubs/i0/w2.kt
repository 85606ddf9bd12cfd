// Stand-in for the minified name i0.w2: `a` is androidx.compose.material.Icon (Painter form) in compiled
// form; bit i of `defaults` gives parameter i its library default, the tint comes as a Color or its raw Long.
package i0

import androidx.compose.material.Icon
import androidx.compose.material.LocalContentAlpha
import androidx.compose.material.LocalContentColor
import androidx.compose.ui.Modifier
import c1.colorOf
import androidx.compose.ui.graphics.painter.Painter
import l0.g_2

object w2 {
    fun a(
        painter: Painter, contentDescription: String?, modifier: Modifier?, tint: Any,
        composer: g_2, changed: Int, defaults: Int
    ) = composer.call {
        Icon(
            painter = painter,
            contentDescription = contentDescription,
            modifier = if (defaults and 4 != 0) Modifier else modifier!!,
            tint = if (defaults and 8 != 0) LocalContentColor.current.copy(alpha = LocalContentAlpha.current)
            else colorOf(tint)
        )
    }
}
