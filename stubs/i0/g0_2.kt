// Stand-in for the minified name i0.g0_2: `a_5` is androidx.compose.material's LocalColors, read as
// the compiled-form Colors i0.f0_2 (its value is always the real LocalColors value where it is read).
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package i0

import androidx.compose.material.LocalColors
import androidx.compose.runtime.ProvidableCompositionLocal
import androidx.compose.runtime.compositionLocalWithComputedDefaultOf

object g0_2 {
    val a_5: ProvidableCompositionLocal<f0_2> =
        compositionLocalWithComputedDefaultOf { f0_2(LocalColors.currentValue) }
}
