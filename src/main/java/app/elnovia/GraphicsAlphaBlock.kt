/*
 * Graphics-layer block that copies the current value of the alpha state into the layer each time
 * it runs.
 */
package app.elnovia

import androidx.compose.runtime.State
import androidx.compose.ui.graphics.GraphicsLayerScope

class GraphicsAlphaBlock(private val alpha: State<Float>) : Function1<GraphicsLayerScope, Unit> {
    override fun invoke(graphicsLayerScope: GraphicsLayerScope) {
        graphicsLayerScope.alpha = alpha.value
    }
}
