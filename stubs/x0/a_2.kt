// Stand-in for the minified name x0.a_2: androidx.compose.ui.Alignment; a_3 is its companion's values.
// b, e, h, k are the Box/Image/Row/Column defaults where the code passes them; i and l are inferred
// from their use as a Row's vertical and a Column's horizontal alignment.
package x0

import androidx.compose.ui.Alignment

object a_2 {
    object a_3 {
        val b: Alignment = Alignment.TopStart
        val e: Alignment = Alignment.Center
        val h: Alignment.Vertical = Alignment.Top
        val i: Alignment.Vertical = Alignment.CenterVertically
        val k: Alignment.Horizontal = Alignment.Start
        val l: Alignment.Horizontal = Alignment.CenterHorizontally
    }
}
