// Stand-in for the minified name b1.c_2: androidx.compose.ui.geometry.Offset in compiled form (its
// packed Long): d = x, e = y.
package b1

import androidx.compose.ui.geometry.Offset

object c_2 {
    fun d(offset: Long): Float = Offset(offset).x

    fun e(offset: Long): Float = Offset(offset).y
}
