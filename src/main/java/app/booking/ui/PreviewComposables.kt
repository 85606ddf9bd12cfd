/*
 * Provides the preview slot for the card pager. PreviewLambda renders TrackingCardContainer with
 * ModifierContent, which draws a ProgressIndicator with the modifier it receives. Both lambdas are
 * wrapped once by u_2.m with fixed keys.
 */
package app.booking.ui

import app.ride.ProgressIndicator
import app.elnovia.TrackingCardContainer

object PreviewComposables {
    val previewContent: (l0.g_2, Int) -> Unit =
        androidx.compose.ui.platform.u_2.m(-985531124, false, PreviewLambda) as (l0.g_2, Int) -> Unit
    val modifierContent: (x0.f_2, l0.g_2, Int) -> Unit =
        androidx.compose.ui.platform.u_2.m(-985531079, false, ModifierContent) as (x0.f_2, l0.g_2, Int) -> Unit

    object ModifierContent : (x0.f_2, l0.g_2, Int) -> Unit {
        override fun invoke(modifier: x0.f_2, composer: l0.g_2, changed: Int) {
            var i = changed
            // Records whether the modifier changed when the caller did not say.
            if ((i and 0xe) == 0) {
                // Bit 2 (value 4) marks the modifier as changed according to O(), and value 2
                // marks it as unchanged.
                i = i or if (composer.O(modifier))
                    4
                else
                    2
            }
            // Skips only when the masked bits equal 0x12. For example, i=0x12 may skip if q() is
            // true, while i=0x14 gives 0x02 and renders. Only the modifier bits (i and 0xe) are
            // passed on.
            if (((i and 0x5b) xor 0x12) == 0 && composer.q()) {
                composer.A()
            } else
                ProgressIndicator(modifier, composer, i and 0xe, 0)
        }
    }

    object PreviewLambda : (l0.g_2, Int) -> Unit {
        override fun invoke(composer: l0.g_2, changed: Int) {
            if (((changed xor 2) and 11) == 0 && composer.q()) {
                composer.A()
            } else
                TrackingCardContainer(modifierContent, composer, 6)
        }
    }
}
