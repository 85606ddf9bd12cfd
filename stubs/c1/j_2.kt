// Stand-in for the minified name c1.j_2: the ColorFilter companion's tint filter on API 29+
// (a.a = BlendModeColorFilter of a colour, as a Color or its raw Long, and a blend mode), handed on
// to ColorFilter.tint and asAndroidColorFilter (BlendMode's constructor is published only for inlined
// library code).
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package c1

import androidx.compose.ui.graphics.BlendMode
import androidx.compose.ui.graphics.ColorFilter
import androidx.compose.ui.graphics.asAndroidColorFilter

object j_2 {
    object a {
        fun a(color: Any, blendMode: Int): android.graphics.ColorFilter =
            ColorFilter.tint(colorOf(color), BlendMode(blendMode)).asAndroidColorFilter()
    }
}
