// Stand-in for the minified name l2.y_2: constraintlayout-compose's Measurer, which the older inline
// ConstraintLayout created without arguments. Hands on to androidx.constraintlayout.compose.Measurer2
// (internal in 1.1.1), made with the composition's density when l2.i_2.b builds the measure policy.
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package l2

import androidx.compose.ui.unit.Density
import androidx.constraintlayout.compose.Measurer2

class y_2 {
    internal var real: Measurer2? = null

    internal fun realFor(density: Density): Measurer2 = real ?: Measurer2(density).also { real = it }
}
