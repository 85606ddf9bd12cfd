/*
 * Lays out an icon, a title and a subtitle in a centered column, and builds a generic error screen
 * from it. TitleSubtitleWithIcon resolves and pads the modifier and sets up the column. It then
 * emits the painter, a gap, the title in primaryContent, an equal gap and the subtitle in
 * secondaryContent. GenericError supplies the error drawable and two string resources, forwarding
 * only its modifier bits. Both functions register restarts that call themselves with bit 0 of
 * changed set.
 */
package app.ride

import com.lehweride2.passengerapp.R
import i0.f6_2
import l0.j2_2
import app.theme.AppTheme
import app.theme.AppTypography
import app.theme.Dimens

object TitleSubtitleComponents {

    /**
     * Centered column with an icon, a title and a subtitle.
     * Bit 0 of [defaults] selects the default modifier.
     */
    fun TitleSubtitleWithIcon(
        modifier: x0.f_2?,
        painter: f1.d_2,
        title: String,
        subtitle: String,
        parentComposer: l0.g_2,
        changed: Int,
        defaults: Int
    ) {
        val composer = parentComposer.n(-1147133557)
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
        // composer.u() must be an l0.d_2, else ab.d_2.r() runs and a NullPointerException ends the
        // call.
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

        // Icon at top
        w.d1_2.a(painter, null, null, null, null, 0.0f, null, composer, 56, 124)
        val companion = x0.f_2.a_2.c
        val spacing = Dimens.textGap
        // The same Dimens.textGap is used before the title and again before the subtitle, so both
        // gaps match.
        z.g1_2.a(z.e1_2.j(companion, spacing), composer, 6)

        // Title - main message
        composer.e(-1732437325)
        composer.L()
        val titleStyle = AppTypography.primary.regular
        composer.e(-286961339)
        val titleColors = composer.v(AppTheme.LocalColors)
        composer.L()
        val titleColor = titleColors.primaryContent()
        // The title takes bits 7–9 of changed. GenericError passes (dirty and 0xE) or 0x40, and
        // (0x40 shr 6) and 0xE = 0, so from there the title gets 0.
        f6_2.c(title, null, titleColor, 0L, null, null, null, 0L, null, null, 0L, 0, false, 0, null, titleStyle,
            composer, (changed shr 6) and 0xE, 0, 32762)
        z.g1_2.a(z.e1_2.j(companion, spacing), composer, 6)

        // Subtitle - explanation
        composer.e(-1732437325)
        composer.L()
        val subtitleStyle = AppTypography.secondary.regular
        composer.e(-286961339)
        val subtitleColors = composer.v(AppTheme.LocalColors)
        composer.L()
        // The subtitle reads bits 10–12 via shr 9, and these are zero for any value GenericError
        // sends.
        f6_2.c(subtitle, null, subtitleColors.secondaryContent(), 0L, null, null, null, 0L, null, null, 0L, 0,
            false, 0, null, subtitleStyle, composer, (changed shr 9) and 0xE, 0, 32762)

        val scope = bw.l_2.b(composer)
        scope?.a { nextComposer: l0.g_2, _: Int ->
            TitleSubtitleWithIcon(resolvedModifier, painter, title, subtitle, nextComposer, changed or 1, defaults)
        }
    }

    /**
     * Generic error state: error icon with the generic error title and subtitle.
     */
    fun GenericError(
        modifier: x0.f_2?,
        parentComposer: l0.g_2,
        changed: Int,
        defaults: Int
    ) {
        var currentModifier = modifier
        val composer = parentComposer.n(-1502381039)
        val modifierDefaulted = defaults and 1
        // When the modifier is defaulted, bits 1 and 2 are forced on: changed = 0 gives dirty = 6,
        // and (6 and 0xB) = 2, so skipping then depends on composer.q() alone. Otherwise
        // composer.O(currentModifier) picks 4 or 2, unless the caller already filled bits 1–3.
        val dirty = if (modifierDefaulted != 0) {
            changed or 6
        } else if ((changed and 0xE) == 0) {
            (if (composer.O(currentModifier)) 4 else 2) or changed
        } else {
            changed
        }
        if ((2 xor (dirty and 0xB)) == 0 && composer.q()) {
            composer.A()
        } else {
            if (modifierDefaulted != 0) {
                currentModifier = x0.f_2.a_2.c
            }
            // Passing defaults = 0 makes TitleSubtitleWithIcon keep currentModifier as given,
            // since the defaulting was already done above.
            TitleSubtitleWithIcon(
                currentModifier,
                jy.q_2.x(R.drawable.ic_generic_error, composer, 0),
                bb.j1_2.q(R.string.generic_error_title, composer),
                bb.j1_2.q(R.string.generic_error_subtitle, composer),
                composer,
                (dirty and 0xE) or 0x40,
                0
            )
        }
        val scope = composer.x()
        if (scope != null) {
            // currentModifier is x0.f_2.a_2.c only if the render branch ran. defaults still
            // carries bit 0, so the restarted call replaces it again either way.
            val restartModifier = currentModifier
            scope.a { nextComposer: l0.g_2, _: Int ->
                GenericError(restartModifier, nextComposer, changed or 1, defaults)
            }
        }
    }
}
