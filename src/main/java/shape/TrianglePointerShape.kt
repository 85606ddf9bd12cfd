package shape

import androidx.compose.foundation.shape.CornerBasedShape
import androidx.compose.foundation.shape.CornerSize
import androidx.compose.ui.geometry.CornerRadius
import androidx.compose.ui.geometry.Offset
import androidx.compose.ui.geometry.RoundRect
import androidx.compose.ui.geometry.Size
import androidx.compose.ui.geometry.toRect
import androidx.compose.ui.graphics.Outline
import androidx.compose.ui.graphics.Path
import androidx.compose.ui.graphics.PathOperation
import androidx.compose.ui.unit.LayoutDirection

/**
 * A shape having an edge shaped like a triangle. The triangle may be on the
 * top side or the bottom side of the container.
 *
 * @param topStart the size of the top-start corner.
 * @param topEnd the size of the top-end corner.
 * @param bottomEnd the size of the bottom-end corner.
 * @param bottomStart the size of the bottom-start corner.
 * @param size the width of the triangle; it sticks out from the edge by half of that.
 * @param pointsDown true to put the triangle on the top side, false to put it on the bottom side.
 */
class TrianglePointerShape(
    topStart: CornerSize,
    topEnd: CornerSize,
    bottomEnd: CornerSize,
    bottomStart: CornerSize,
    val size: Float,
    val pointsDown: Boolean
) : CornerBasedShape(topStart, topEnd, bottomEnd, bottomStart) {
    override fun createOutline(
        size: Size,
        topStart: Float,
        topEnd: Float,
        bottomEnd: Float,
        bottomStart: Float,
        layoutDirection: LayoutDirection
    ): Outline {
        // This builds a diamond of width size, centred horizontally on the edge. The union below
        // merges its inner half into the rectangle. For example, size 20 in a 100x50 box gives
        // points (10,0), (20,10), (10,20) and (0,10). These move by (40,-10) when pointsDown,
        // putting the tip at y=-10; otherwise they move by (40,40), putting the tip at y=60.
        val trianglePath = Path().apply {
            // The qualifier is required because, inside createOutline, a bare size is the Size
            // parameter.
            moveTo(this@TrianglePointerShape.size / 2, 0f)
            lineTo(this@TrianglePointerShape.size, this@TrianglePointerShape.size / 2f)
            lineTo(this@TrianglePointerShape.size / 2f, this@TrianglePointerShape.size.toFloat())
            lineTo(0f, this@TrianglePointerShape.size / 2f)
            // pointsDown puts the triangle across the top edge; otherwise it sits across the
            // bottom edge.
            val yOffset = if (pointsDown) -this@TrianglePointerShape.size / 2 else size.height - this@TrianglePointerShape.size / 2
            translate(Offset(size.width / 2f - this@TrianglePointerShape.size / 2f, yOffset))
        }
        val rectPath = Path().apply {
            addRoundRect(
                RoundRect(
                    size.toRect(),
                    CornerRadius(topStart),
                    CornerRadius(topEnd),
                    CornerRadius(bottomEnd),
                    CornerRadius(bottomStart)
                )
            )
        }
        // The union produces a single path, so the rounded rectangle and the triangle fill and
        // clip as one outline.
        return Outline.Generic(Path().apply { op(trianglePath, rectPath, PathOperation.Union) })
    }

    /**
     * This carries size and pointsDown over, since the base copy supplies only corner sizes.
     */
    override fun copy(topStart: CornerSize, topEnd: CornerSize, bottomEnd: CornerSize, bottomStart: CornerSize)
        = TrianglePointerShape(topStart, topEnd, bottomEnd, bottomStart, size, pointsDown)
}
