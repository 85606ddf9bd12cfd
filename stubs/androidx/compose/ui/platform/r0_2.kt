// Stand-in for the minified name androidx.compose.ui.platform.r0_2: the composition locals of
// androidx.compose.ui.platform (e_4 = LocalDensity, j_3 = LocalLayoutDirection, n_3 = LocalViewConfiguration).
package androidx.compose.ui.platform

import androidx.compose.runtime.ProvidableCompositionLocal
import androidx.compose.ui.unit.Density
import androidx.compose.ui.unit.LayoutDirection

object r0_2 {
    val e_4: ProvidableCompositionLocal<Density> = LocalDensity
    val j_3: ProvidableCompositionLocal<LayoutDirection> = LocalLayoutDirection
    val n_3: ProvidableCompositionLocal<ViewConfiguration> = LocalViewConfiguration
}
