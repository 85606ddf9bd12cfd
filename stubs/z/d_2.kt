// Stand-in for the minified name z.d_2: androidx.compose.foundation.layout.Arrangement (b = Start,
// d = Top, f = Center, g = spacedBy).
package z

import androidx.compose.foundation.layout.Arrangement
import i2.dpOf

object d_2 {
    val b: Arrangement.Horizontal = Arrangement.Start
    val d: Arrangement.Vertical = Arrangement.Top
    val f: Arrangement.HorizontalOrVertical = Arrangement.Center

    fun g(space: Any): Arrangement.HorizontalOrVertical = Arrangement.spacedBy(dpOf(space))
}
