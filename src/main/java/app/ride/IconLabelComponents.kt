/*
 * Builds a centered column holding a theme-tinted icon above a label in the secondary text style.
 * IconWithLabel resolves its modifier from bit 0 of defaults and pads it with
 * Dimens.contentPadding. It then sets up the column node and emits the icon and the text, both
 * colored with secondaryContent from AppTheme.LocalColors. A restart lambda registered at the end
 * re-enters IconWithLabel with the same arguments.
 */
package app.ride

import android.graphics.ColorFilter
import android.graphics.PorterDuffColorFilter
import android.os.Build
import i0.f6_2
import l0.j2_2
import app.theme.AppTheme
import app.theme.AppTypography
import app.theme.Dimens

object IconLabelComponents {
    /**
     * Centered column with a tinted icon above a label.
     * Bit 0 of [defaults] selects the default modifier.
     */
    fun IconWithLabel(
        modifier: x0.f_2?,
        painter: f1.d_2,
        text: String,
        parentComposer: l0.g_2,
        changed: Int,
        defaults: Int
    ) {
        val composer = parentComposer.n(1051508318)
        // Bit 0 of defaults wins over the argument: defaults = 1 discards modifier even when it is
        // non-null.
        val resolvedModifier: x0.f_2? = if ((defaults and 1) != 0) x0.f_2.a_2.c else modifier
        val paddedModifier = bq.a_2.p0(resolvedModifier, Dimens.contentPadding)
        val verticalArrangement = z.d_2.f
        val horizontalAlignment = x0.a_2.a_3.l
        composer.e(-1113030915)
        val measurePolicy = z.o_2.a(verticalArrangement, horizontalAlignment, composer, 54)
        composer.e(1376089394)
        val density = composer.v(androidx.compose.ui.platform.r0_2.e_4)
        val layoutDirection = composer.v(androidx.compose.ui.platform.r0_2.j_3)
        val viewConfiguration = composer.v(androidx.compose.ui.platform.r0_2.n_3)
        val nodeFactory = q1.a_2.a_3.b_4
        val content = o1.n_2.b(paddedModifier)
        // Column setup requires composer.u() to be an l0.d_2; any other value makes ab.d_2.r() run
        // and a NullPointerException end the call.
        if (composer.u() !is l0.d_2) {
            ab.d_2.r()
            throw NullPointerException()
        }
        composer.p()
        if (composer.l()) {
            composer.s(nodeFactory)
        } else {
            composer.E()
        }
        composer.r()
        j2_2.b(composer, measurePolicy, q1.a_2.a_3.e_4)
        j2_2.b(composer, density, q1.a_2.a_3.d_4)
        j2_2.b(composer, layoutDirection, q1.a_2.a_3.f)
        val skippableUpdate = a0.g_2.b(composer, viewConfiguration, q1.a_2.a_3.g, composer)
        content.invoke(skippableUpdate, composer, 0)
        composer.e(2058660585)
        composer.e(276693625)

        // Icon
        val iconModifier = z.e1_2.m(x0.f_2.a_2.c, Dimens.iconSize)
        composer.e(-286961339)
        val iconColors = composer.v(AppTheme.LocalColors)
        composer.L()
        val tint = iconColors.secondaryContent()
        // Blend mode 5 (SrcIn) tints the icon; older APIs fall back to PorterDuff
        val filter: ColorFilter = if (Build.VERSION.SDK_INT >= 29) c1.j_2.a.a(tint, 5)
            else PorterDuffColorFilter(a0.o_2.T(tint), ab.d_2.A(5))
        w.d1_2.a(painter, null, iconModifier, null, null, 0.0f, c1.s_2(filter), composer, 440, 56)

        // Label
        composer.e(-1732437325)
        composer.L()
        val labelStyle = AppTypography.secondary.regular
        composer.e(-286961339)
        val labelColors = composer.v(AppTheme.LocalColors)
        composer.L()
        val labelColor = labelColors.secondaryContent()
        // The text call takes bits 7–9 of changed, moved down to bits 1–3: changed = 0x180 gives
        // (0x180 shr 6) and 0xE = 6.
        f6_2.c(text, null, labelColor, 0L, null, null, null, 0L, null, null, 0L, 0, false, 0, null, labelStyle,
            composer, (changed shr 6) and 0xE, 0, 32762)

        // The restart passes resolvedModifier together with the unchanged defaults, so with bit 0
        // set the modifier is replaced by x0.f_2.a_2.c again; changed gains bit 0.
        val scope = bw.l_2.b(composer)
        scope?.a { nextComposer: l0.g_2, _: Int ->
            IconWithLabel(resolvedModifier, painter, text, nextComposer, changed or 1, defaults)
        }
    }
}
