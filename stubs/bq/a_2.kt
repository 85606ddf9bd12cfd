// Stand-in for the minified name bq.a_2: androidx.compose.foundation.layout's padding modifiers
// (p0 = padding(all), q0 = padding(horizontal, vertical), s0 = padding(start, top, end, bottom), t0 = the
// same with a mask whose set bits take the 0.dp default).
package bq

import androidx.compose.foundation.layout.padding
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import i2.dpOf

object a_2 {
    fun p0(modifier: Modifier?, all: Any): Modifier = modifier!!.padding(dpOf(all))

    fun q0(modifier: Modifier?, horizontal: Any, vertical: Any): Modifier =
        modifier!!.padding(horizontal = dpOf(horizontal), vertical = dpOf(vertical))

    fun s0(modifier: Modifier?, start: Any, top: Any, end: Any, bottom: Any): Modifier =
        modifier!!.padding(start = dpOf(start), top = dpOf(top), end = dpOf(end), bottom = dpOf(bottom))

    fun t0(modifier: Modifier?, start: Any, top: Any, end: Any, bottom: Any, mask: Int): Modifier =
        modifier!!.padding(
            start = if (mask and 1 != 0) 0.dp else dpOf(start),
            top = if (mask and 2 != 0) 0.dp else dpOf(top),
            end = if (mask and 4 != 0) 0.dp else dpOf(end),
            bottom = if (mask and 8 != 0) 0.dp else dpOf(bottom)
        )
}
