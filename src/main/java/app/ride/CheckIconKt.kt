/*
 * Draws ic_check through w2.a, tinted primaryVariant from LocalAppColors when item.isValid holds
 * and error otherwise. A dirty value built from changed and defaults can send control to
 * restarted.A() instead. The lambda registered on restarted.x() calls CheckIcon again with changed
 * or 1 and the resolved modifier.
 */
package app.ride

import app.check.CheckItem
import app.theme.AppColors
import app.theme.LocalAppColors
import com.lehweride2.passengerapp.R
import i0.w2

fun CheckIcon(
    modifier: x0.f_2?,
    item: CheckItem,
    composer: l0.g_2,
    changed: Int,
    defaults: Int,
) {
    val restarted = composer.n(-1275480765)
    // Bit 1 of defaults: use the empty modifier; bit 2: the item is a default
    val modifierDefault = defaults and 1
    var dirty: Int
    if (modifierDefault != 0) {
        dirty = changed or 6
    } else if ((changed and 0xe) == 0) {
        dirty = (if (restarted.O(modifier)) 4 else 2) or changed
    } else {
        dirty = changed
    }
    // changed 0 with defaults 3 gives dirty 6 or 0x30 = 54, and 54 and 0x5b = 0x12, so
    // restarted.q() decides. defaults 1 with a true O(item) gives 38, which masks to 2 and draws.
    if ((defaults and 2) != 0) {
        dirty = dirty or 0x30
    } else if ((changed and 0x70) == 0) {
        dirty = dirty or (if (restarted.O(item)) 32 else 16)
    }
    var currentModifier = modifier
    if (((dirty and 0x5b) xor 0x12) == 0 && restarted.q()) {
        restarted.A()
    } else {
        if (modifierDefault != 0) {
            currentModifier = x0.f_2.a_2.c
        }
        val painter = jy.q_2.x(R.drawable.ic_check, restarted, 0)
        val tint: androidx.compose.ui.graphics.Color
        if (item.isValid) {
            restarted.e(-1275480529)
            restarted.e(-286961339)
            val colors: AppColors = restarted.v(LocalAppColors)
            restarted.L()
            tint = colors.primaryVariant
        } else {
            restarted.e(-1275480493)
            restarted.e(-286961339)
            val colors: AppColors = restarted.v(LocalAppColors)
            restarted.L()
            tint = colors.error
        }
        restarted.L()
        // A null modifier passed with bit 1 of defaults clear reaches !! and throws.
        w2.a(
            painter,
            null,
            currentModifier!!.N(bq.a_2.p0(x0.f_2.a_2.c, r.a_2.k(R.dimen.padding_xxsmall, restarted))),
            tint,
            restarted,
            56,
            0,
        )
    }
    val scope = restarted.x()
    if (scope != null) {
        val capturedModifier = currentModifier
        scope.a { nextComposer: l0.g_2, _: Int ->
            CheckIcon(capturedModifier, item, nextComposer, changed or 1, defaults)
        }
    }
}
