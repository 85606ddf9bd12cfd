// Stand-in for the minified name z.e1_2: androidx.compose.foundation.layout's size modifiers
// (f = fillMaxHeight, i = fillMaxWidth, j = height, m = size, q = width, t = wrapContentSize; the
// ones with a mask take their defaults where its bits are set).
package z

import androidx.compose.foundation.layout.fillMaxHeight
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.layout.wrapContentSize
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import i2.dpOf

object e1_2 {
    fun f(modifier: Modifier?, fraction: Float, mask: Int): Modifier =
        modifier!!.fillMaxHeight(if (mask and 1 != 0) 1f else fraction)

    fun i(modifier: Modifier?, fraction: Float, mask: Int): Modifier =
        modifier!!.fillMaxWidth(if (mask and 1 != 0) 1f else fraction)

    fun j(modifier: Modifier?, height: Any): Modifier = modifier!!.height(dpOf(height))

    fun m(modifier: Modifier?, size: Any): Modifier = modifier!!.size(dpOf(size))

    fun q(modifier: Modifier?, width: Any): Modifier = modifier!!.width(dpOf(width))

    fun t(modifier: Modifier?, align: Alignment?, unbounded: Boolean, mask: Int): Modifier =
        modifier!!.wrapContentSize(
            if (mask and 1 != 0) Alignment.Center else align!!,
            if (mask and 2 != 0) false else unbounded
        )
}
