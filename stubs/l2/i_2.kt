// Stand-in for the minified name l2.i_2: the older constraintlayout-compose's
// rememberConstraintLayoutMeasurePolicy (b), rebuilt on 1.1.1's own (internal) pieces as its ConstraintLayout uses
// them: a ConstraintSetForInlineDsl over the scope, measured and placed by the Measurer2 of l2.y_2.
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package l2

import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.remember
import androidx.compose.ui.layout.Measurable
import androidx.compose.ui.layout.MeasurePolicy
import androidx.compose.ui.layout.Placeable
import androidx.compose.ui.platform.LocalDensity
import androidx.constraintlayout.compose.ConstraintSetForInlineDsl
import androidx.constraintlayout.compose.Measurer2
import l0.g_2

object i_2 {
    fun b(
        optimizationLevel: Int, scope: k_2, remeasureRequesterState: MutableState<Boolean>, measurer: y_2,
        composer: g_2, changed: Int
    ): Pair<MeasurePolicy, () -> Unit> =
        composer.call { rememberPolicy(optimizationLevel, scope, remeasureRequesterState, measurer) }

    @Composable
    private fun rememberPolicy(
        optimizationLevel: Int, scope: k_2, remeasureRequesterState: MutableState<Boolean>, measurer: y_2
    ): Pair<MeasurePolicy, () -> Unit> {
        val realMeasurer: Measurer2 = measurer.realFor(LocalDensity.current)
        val constraintSet = remember { ConstraintSetForInlineDsl(scope.real) }
        return remember(optimizationLevel) {
            val measurePolicy = MeasurePolicy { measurables, constraints ->
                val placeables = LinkedHashMap<Measurable, Placeable>()
                val layoutSize = realMeasurer.performMeasure(
                    constraints, layoutDirection, constraintSet, measurables, placeables, optimizationLevel
                )
                // Read so that a change of helpers (onHelpersChanged) asks for a new measure.
                remeasureRequesterState.value
                layout(layoutSize.width, layoutSize.height) {
                    val placementScope = this
                    with(realMeasurer) { placementScope.performLayout(measurables, placeables) }
                }
            }
            val onHelpersChanged = {
                remeasureRequesterState.value = !remeasureRequesterState.value
                constraintSet.knownDirty = true
            }
            measurePolicy to onHelpersChanged
        }
    }
}
