// Stand-in for the minified name c1.r_2: androidx.compose.ui.graphics.Color in compiled form (a raw
// Long): i = Color.Unspecified, j = Color.toString.
package c1

import androidx.compose.ui.graphics.Color

object r_2 {
    val i: Long = Color.Unspecified.value.toLong()

    fun j(color: Long): String = Color(color.toULong()).toString()
}
