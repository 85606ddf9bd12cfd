// Stand-in for the minified name i0.u0_2: `a` is androidx.compose.material.Divider in compiled form;
// bit i of `defaults` gives parameter i its library default (colour onSurface at the library's 12 %
// divider alpha, 1 dp thick, no indent); colour as a Color or its raw Long, Dps as raw Floats.
package i0

import androidx.compose.material.Divider
import androidx.compose.material.MaterialTheme
import androidx.compose.ui.Modifier
import c1.colorOf
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.dp
import l0.g_2

object u0_2 {
    fun a(
        modifier: Modifier?, color: Any, thickness: Float, startIndent: Float,
        composer: g_2, changed: Int, defaults: Int
    ) = composer.call {
        Divider(
            modifier = if (defaults and 1 != 0) Modifier else modifier!!,
            color = if (defaults and 2 != 0) MaterialTheme.colors.onSurface.copy(alpha = 0.12f)
            else colorOf(color),
            thickness = if (defaults and 4 != 0) 1.dp else Dp(thickness),
            startIndent = if (defaults and 8 != 0) 0.dp else Dp(startIndent)
        )
    }
}
