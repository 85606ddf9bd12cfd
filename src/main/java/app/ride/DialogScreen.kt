/*
 * Reads four values from DialogViewModel through e_2, with defaults where given (empty title,
 * empty w1.a_2 text, a ButtonState with empty text and NoOpAction), and hands their current values
 * to DialogContent inside AppTheme. DialogContent builds a column holding the title text, the
 * dividerModifier element, a row with the optional subtitle icon and the action text, and then
 * PrimaryAppButton. DialogContent packs per-parameter change flags into an int and skips its body
 * when they allow it. Both functions register a restart lambda that calls them again with r or 1.
 */
package app.ride

import androidx.compose.ui.platform.r0_2
import androidx.compose.ui.platform.u_2
import app.dialog.DialogViewModel
import app.theme.AppTheme
import app.theme.AppTypography
import app.theme.Dimens
import app.theme.LocalAppColors
import br.CellIcon
import i0.f6_2
import i0.k1_2
import i0.u0_2
import i0.w2
import l0.g_2
import l0.j2_2
import l30.e_2
import yq.ButtonState

fun DialogScreen(viewModel: DialogViewModel, parentComposer: g_2, r: Int) {
    val composer = parentComposer.n(88843036)
    val title = e_2.d(viewModel.titleData, "", composer)
    val subtitle = e_2.e(viewModel.subtitleData, composer)
    val message = e_2.d(viewModel.actionsData, w1.a_2(""), composer)
    val button = e_2.d(viewModel.dialogData, ButtonState(text = "", onClick = NoOpAction), composer)
    // content reads each state's .value when it runs, so DialogContent gets whatever the states
    // hold at that moment. With contentChanged = 2 (bit 1 set, bits 0 and 3 clear) the xor is 0,
    // and if composer.q() also holds, A() is called instead of DialogContent.
    val content = { contentComposer: g_2, contentChanged: Int ->
        if (((contentChanged and 0xb) xor 2) == 0 && contentComposer.q()) {
            contentComposer.A()
        } else {
            DialogContent(title.value, subtitle.value, message.value, button.value, contentComposer, 0)
        }
    }
    AppTheme(false, u_2.l(composer, -819892606, true, content) as (g_2, Int) -> Unit, composer, 48, 1)
    val scope = composer.x()
    if (scope != null) {
        scope.a { restartComposer: g_2, _: Int ->
            DialogScreen(viewModel, restartComposer, r or 1)
        }
    }
}

fun DialogContent(
    title: String,
    subtitle: CellIcon?,
    actionText: w1.a_2,
    buttonState: ButtonState,
    parentComposer: g_2,
    r: Int
) {
    val composer = parentComposer.n(88843584)
    var dirty: Int
    // Each parameter owns a 3-bit group of r: title bits 1-3 (0xe), subtitle bits 4-6 (0x70),
    // actionText bits 7-9 (0x380) and buttonState bits 10-12 (0x1c00). An empty group means the
    // caller sent no flag, so composer.O is asked and 4 or 2 (shifted into that group) is
    // recorded.
    if ((r and 0xe) == 0) {
        dirty = (if (composer.O(title)) 4 else 2) or r
    } else {
        dirty = r
    }
    if ((r and 0x70) == 0) {
        dirty = dirty or if (composer.O(subtitle)) 32 else 16
    }
    if ((r and 0x380) == 0) {
        dirty = dirty or if (composer.O(actionText)) 256 else 128
    }
    if ((r and 0x1c00) == 0) {
        dirty = dirty or if (composer.O(buttonState)) 2048 else 1024
    }
    // Mask 0x16db keeps bit 0 plus bits 1 and 3 of every group, and 0x492 is 2|16|128|1024, the
    // unchanged value for all four parameters. For example, r = 0 with every O check false gives
    // dirty = 0x492, so the body is skipped if composer.q() holds. A restart with r or 1 sets bit
    // 0, which breaks the match and runs the body.
    if (((dirty and 0x16db) xor 0x492) == 0 && composer.q()) {
        composer.A()
    } else {
        val companion = x0.f_2.a_2.c
        val fullWidth = z.e1_2.i(companion, 0f, 1)
        val columnModifier = bq.a_2.p0(fullWidth, Dimens.screenPadding)
        val spacing = Dimens.itemSpacing
        val columnArrangement = z.d_2.g(spacing)
        composer.e(-1113030915)
        val columnPolicy = z.o_2.a(columnArrangement, x0.a_2.a_3.k, composer, 6)
        composer.e(1376089394)
        val localDensity = r0_2.e_4
        val density = composer.v(localDensity)
        val localLayoutDirection = r0_2.j_3
        val layoutDirection = composer.v(localLayoutDirection)
        val localViewConfiguration = r0_2.n_3
        val viewConfiguration = composer.v(localViewConfiguration)
        val constructor = q1.a_2.a_3.b_4
        val columnMaterializer = o1.n_2.b(columnModifier)
        // Layout nodes can only be emitted with a compatible applier
        if (composer.u() !is l0.d_2) {
            ab.d_2.r()
        }
        composer.p()
        if (composer.l()) {
            composer.s(constructor)
        } else {
            composer.E()
        }
        composer.r()
        val setMeasurePolicy = q1.a_2.a_3.e_4
        j2_2.b(composer, columnPolicy, setMeasurePolicy)
        val setDensity = q1.a_2.a_3.d_4
        j2_2.b(composer, density, setDensity)
        val setLayoutDirection = q1.a_2.a_3.f
        j2_2.b(composer, layoutDirection, setLayoutDirection)
        val setViewConfiguration = q1.a_2.a_3.g
        val columnUpdater = a0.g_2.b(composer, viewConfiguration, setViewConfiguration, composer)
        columnMaterializer(columnUpdater, composer, 0)
        composer.e(2058660585)
        composer.e(276693625)
        val titleModifier = bq.a_2.t0(z.e1_2.i(companion, 0f, 1), 0f, Dimens.titleTopPadding, 0f, 0f, 13)
        composer.e(-1732437325)
        composer.L()
        val titleStyle = AppTypography.heading.medium
        composer.e(-286961339)
        val titleColors = composer.v(LocalAppColors)
        composer.L()
        // (dirty and 0xe) forwards title's own flag group in bits 1-3 alongside the fixed 0x30.
        f6_2.c(
            title, titleModifier, titleColors.primary, 0L, null, null, null, 0L, null, null, 0L, 0, false, 0, null,
            titleStyle, composer, (dirty and 0xe) or 0x30, 0, 32760
        )
        val dividerModifier = z.e1_2.j(z.e1_2.i(companion, 0f, 1), 1f)
        composer.e(-286961339)
        val dividerColors = composer.v(LocalAppColors)
        composer.L()
        u0_2.a(dividerModifier, dividerColors.background, 0f, 0f, composer, 6, 12)
        val rowModifier = z.e1_2.i(companion, 0f, 1)
        val rowArrangement = z.d_2.g(spacing)
        composer.e(-1989997165)
        val rowPolicy = z.y0_2.a(rowArrangement, x0.a_2.a_3.h, composer, 6)
        composer.e(1376089394)
        val rowDensity = composer.v(localDensity)
        val rowLayoutDirection = composer.v(localLayoutDirection)
        val rowViewConfiguration = composer.v(localViewConfiguration)
        val rowMaterializer = o1.n_2.b(rowModifier)
        if (composer.u() !is l0.d_2) {
            ab.d_2.r()
        }
        composer.p()
        if (composer.l()) {
            composer.s(constructor)
        } else {
            composer.E()
        }
        val rowUpdater = k1_2.a(
            composer, composer, rowPolicy, setMeasurePolicy, composer, rowDensity, setDensity, composer,
            rowLayoutDirection, setLayoutDirection, composer, rowViewConfiguration, setViewConfiguration, composer
        )
        rowMaterializer(rowUpdater, composer, 0)
        b9.i_2.c(composer, 2058660585, -326682362, 749634693)
        // A null subtitle draws no icon, so the row holds only the action text. A subtitle whose
        // size is null is drawn with the plain companion modifier.
        if (subtitle != null) {
            val painter = jy.q_2.x(subtitle.iconRes, composer, 0)
            var sizeModifier: x0.f_2? = null
            val size = subtitle.size
            if (size != null) {
                sizeModifier = z.e1_2.m(companion, size.c)
            }
            val iconModifier = sizeModifier ?: companion
            w2.a(painter, "", iconModifier, c1.r_2.i, composer, 3128, 0)
        }
        composer.L()
        composer.e(-1732437325)
        composer.L()
        val messageStyle = AppTypography.body.regular
        composer.e(-286961339)
        val messageColors = composer.v(LocalAppColors)
        composer.L()
        val messageColor = messageColors.primary
        // Shifting by 6 moves actionText's group (bits 7-9) to bits 1-3 and buttonState's group
        // (bits 10-12) to bits 4-6. For example, 256 and 1024 become 4 and 16, so f6_2.b gets 4
        // and PrimaryAppButton gets 16 or 6, which is 22.
        val shifted = dirty shr 6
        f6_2.b(
            actionText, null, messageColor, 0L, null, null, null, 0L, null, null, 0L, 0, false, 0, null, null,
            messageStyle, composer, shifted and 0xe, 0, 65530
        )
        composer.L()
        composer.L()
        composer.M()
        composer.L()
        composer.L()
        // Dimens.itemSpacing feeds the column arrangement, the row arrangement and this element
        // before the button, so changing it moves all three together.
        z.g1_2.a(z.e1_2.j(companion, spacing), composer, 6)
        PrimaryAppButton(
            z.e1_2.i(companion, 0f, 1), buttonState, 0L, 0L, 0L, null, null, false, composer,
            (shifted and 0x70) or 6, 252
        )
        i0.l_2.a(composer)
    }
    // Only a non-null scope gets the restart lambda, which reruns DialogContent with the same
    // arguments and bit 0 set in r.
    val scope = composer.x()
    if (scope != null) {
        scope.a { restartComposer: g_2, _: Int ->
            DialogContent(title, subtitle, actionText, buttonState, restartComposer, r or 1)
        }
    }
}
