// Stand-in for the minified name z.m0_2: the layout-weight modifier of a Row's children
// (LayoutWeightImpl), handed on to RowScope.weight of androidx.compose.foundation.layout's
// RowScopeInstance (published only for inlined library code). The inspector info is not used.
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package z

import androidx.compose.foundation.layout.RowScopeInstance
import androidx.compose.ui.Modifier

fun m0_2(weight: Float, fill: Boolean, inspectorInfo: Any?): Modifier =
    with(RowScopeInstance) { Modifier.weight(weight, fill) }
