package app.image

import androidx.compose.ui.unit.Dp

/** An image that a card shows. */
sealed interface ImageRef

/** A bundled drawable, shown at [size]. */
data class DrawableImage(val resId: Int, val size: Dp) : ImageRef
