// Stand-in for the minified name w.d_2: androidx.compose.foundation's background modifier (l = the
// colour form with a mask; bit 1 set = the default RectangleShape).
package w

import androidx.compose.foundation.background
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.RectangleShape
import androidx.compose.ui.graphics.Shape
import c1.colorOf

object d_2 {
    fun l(modifier: Modifier?, color: Any, shape: Shape?, mask: Int): Modifier =
        modifier!!.background(colorOf(color), if (mask and 2 != 0) RectangleShape else shape!!)
}
