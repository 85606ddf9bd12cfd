// Stand-in for the minified name ua.j_2: Material's ShapeAppearanceModel, whose constructor is private, so
// this holds one. a(context, shapeAppearance, overlay, defaultCornerSize) = builder(...), the builder's a() =
// build(); corners that the styles leave unset take the default size.
package ua

import android.content.Context
import com.google.android.material.shape.CornerSize
import com.google.android.material.shape.ShapeAppearanceModel

class j_2(val model: ShapeAppearanceModel) {
    class b_2(private val builder: ShapeAppearanceModel.Builder) {
        fun a(): j_2 = j_2(builder.build())
    }

    companion object {
        @JvmStatic
        fun a(context: Context, shapeAppearanceResId: Int, overlayResId: Int, defaultCornerSize: CornerSize): b_2 {
            val styled = ShapeAppearanceModel.builder(context, shapeAppearanceResId, overlayResId).build()
            // The styles' own sizes; a corner they leave at zero takes the default.
            fun sizeOf(corner: CornerSize) = if (corner.getCornerSize(android.graphics.RectF()) == 0f) defaultCornerSize else corner
            return b_2(
                styled.toBuilder()
                    .setTopLeftCornerSize(sizeOf(styled.topLeftCornerSize))
                    .setTopRightCornerSize(sizeOf(styled.topRightCornerSize))
                    .setBottomLeftCornerSize(sizeOf(styled.bottomLeftCornerSize))
                    .setBottomRightCornerSize(sizeOf(styled.bottomRightCornerSize))
            )
        }
    }
}
