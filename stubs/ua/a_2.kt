// Stand-in for the minified name ua.a_2: Material's AbsoluteCornerSize (a corner of a fixed size), which is
// final, so this is a CornerSize of its own that answers the given size.
package ua

import android.graphics.RectF
import com.google.android.material.shape.CornerSize

class a_2(private val size: Float) : CornerSize {
    override fun getCornerSize(bounds: RectF): Float = size
}
