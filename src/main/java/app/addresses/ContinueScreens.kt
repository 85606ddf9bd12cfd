/*
 * Builds the continue screen from OnboardingTermsViewModel: continueScreen turns the view model's
 * uiState, descriptionState and combinedState into values through l30.e_2.d, each paired with a
 * newly built ToolbarState, ScreenState or disabled ButtonState, and hands them to toolbarContent.
 * toolbarContent passes the toolbar state and ScreenPreviews.previewContent to
 * ToolbarKt.ClientToolbarScaffold, along with a lambda that calls contentHeader, which shows the
 * screen text with a styled link range and then a primary button. Each function replaces its
 * composer with the result of composer.n and folds its arguments into a dirty bit mask. Each one
 * ends by registering, through composer.x()?.a, a lambda that calls it again with changed or 1.
 */
package app.addresses

import app.models.ButtonState
import app.models.ScreenState
import app.models.ToolbarState
import app.onboarding.OnboardingTermsViewModel
import app.ride.Buttons
import app.theme.AppTheme
import app.theme.Dimens
import app.theme.PassengerAppTheme
import l0.g_2
import l0.j2_2
import z.e1_2

object ContinueScreens {

    /**
     * changed is read only by the lambda registered at the end, which passes it back with bit 0
     * set.
     */
    fun continueScreen(
        viewModel: OnboardingTermsViewModel,
        composer: g_2,
        changed: Int
    ) {
        val composer = composer.n(-1694451849)
        val currentUiState = l30.e_2
            .d(
                viewModel.uiState,
                ToolbarState(),
                composer
            )
        val descriptionState = l30.e_2
            .d(
                viewModel.descriptionState,
                ScreenState(),
                composer
            )
        val combinedState = l30.e_2
            .d(
                viewModel.combinedState,
                ButtonState(text = "", isEnabled = false, onClick = {}),
                composer
            )

        // Passing changed = 0 leaves every argument slot at zero, so toolbarContent fills all
        // three slots from composer.O itself.
        toolbarContent(
            toolbarState = currentUiState.value,
            screenState = descriptionState.value,
            combinedState = combinedState.value,
            composer = composer,
            changed = 0
        )
        // Re-runs this screen when its scope is invalidated
        composer.x()?.a { composer: g_2, _: Int ->
            continueScreen(viewModel, composer, changed or 1)
        }
    }

    fun toolbarContent(
        toolbarState: ToolbarState,
        screenState: ScreenState,
        combinedState: ButtonState,
        composer: g_2,
        changed: Int
    ) {
        var dirty = changed
        val composer = composer.n(-1694451179)
        // Arguments sit in three-bit slots of the mask: toolbarState in bits 1 to 3 (mask 14),
        // screenState in bits 4 to 6 (112) and combinedState in bits 7 to 9 (896). A slot is
        // filled only if the caller left it at zero: with 4, 32 or 256 when composer.O returns
        // true, and with 2, 16 or 128 when it returns false.
        if ((changed and 14) == 0) {
            dirty = (if (composer.O(toolbarState)) 4 else 2) or changed
        }
        if ((changed and 112) == 0) {
            dirty = dirty or if (composer.O(screenState)) 32 else 16
        }
        if ((changed and 896) == 0) {
            dirty = dirty or if (composer.O(combinedState)) 256 else 128
        }
        // The first branch needs every slot at its 2, 16 or 128 value, bit 0 clear and
        // composer.q() true. With all three composer.O calls false, dirty = 146 and (146 and 731)
        // xor 146 = 0. If composer.O is true for toolbarState, dirty = 148, (148 and 731) = 144,
        // and 144 xor 146 = 2, so the else branch runs.
        if ((dirty and 731 xor 146) == 0 && composer.q()) {
            composer.A()
        } else {
            ToolbarKt
                .ClientToolbarScaffold(
                    toolbarState,
                    ScreenPreviews.previewContent,
                    androidx.compose.ui.platform.u_2
                        .l(
                            composer,
                            -819892720,
                            true
                        ) { contentComposer: g_2, contentChanged: Int ->
                            if ((contentChanged and 11 xor 2) == 0 && contentComposer.q()) {
                                contentComposer.A()
                            } else {
                                contentHeader(
                                    screenState,
                                    combinedState,
                                    contentComposer,
                                    (dirty shr 3 and 112) or (dirty shr 3 and 14)
                                )
                            }
                        } as (g_2, Int) -> Unit,
                    true,
                    composer,
                    dirty and 14 or 3504,
                    0
                )
        }
        // changed or 1 sets bit 0, and the test above needs bit 0 clear, so a call through this
        // lambda always reaches the else branch.
        composer.x()?.a { composer2: g_2, _: Int ->
            toolbarContent(toolbarState, screenState, combinedState, composer2, changed or 1)
        }
    }

    fun contentHeader(
        screenState: ScreenState,
        buttonState: ButtonState,
        composer: g_2,
        changed: Int
    ) {
        var dirty = changed
        val composer = composer.n(-2044118778)
        if ((changed and 14) == 0) {
            dirty = (if (composer.O(screenState)) 4 else 2) or changed
        }
        if ((changed and 112) == 0) {
            dirty = dirty or if (composer.O(buttonState)) 32 else 16
        }
        // This is the same test with two slots: 91 keeps bits 0, 1, 3, 4 and 6, and 18 needs the 2
        // and 16 values with bit 0 clear.
        if ((dirty and 91 xor 18) == 0 && composer.q()) {
            composer.A()
        } else {
            val textBuilder = w1.a_2.a_3(0, 1)
            textBuilder.b(screenState.text)
            // Underlines the link part of the text
            textBuilder
                .a(
                    w1.n_2(0L, 0L, null, null, null, null, null, 0L, null, null, null, 0L, f2.d_2.c, null, 12287),
                    screenState.linkStart,
                    screenState.linkEnd
                )
            val annotatedText = textBuilder.h()
            val modifier = x0.f_2.a_2.c
            val padding = Dimens.contentPadding
            val columnModifier = bq.a_2.p0(modifier, padding)
            composer.e(-1113030915)
            val measurePolicy = z.o_2.a(z.d_2.d, x0.a_2.a_3.k, composer, 0)
            composer.e(1376089394)
            val density = composer.v(androidx.compose.ui.platform.r0_2.e_4)
            val layoutDirection = composer.v(androidx.compose.ui.platform.r0_2.j_3)
            val viewConfiguration = composer.v(androidx.compose.ui.platform.r0_2.n_3)
            val nodeFactory = q1.a_2.a_3.b_4
            val materializer = o1.n_2.b(columnModifier)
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
            val updater = a0.g_2.b(composer, viewConfiguration, q1.a_2.a_3.g, composer)
            materializer.invoke(updater, composer, 0)
            composer.e(2058660585)
            composer.e(276693625)
            val fillWidth = e1_2.i(modifier, 0.0f, 1)
            composer.e(-1732437325)
            composer.L()
            val baseStyle = AppTheme.bodyTypography.clickableText
            composer.e(-286961339)
            val colors = composer.v(PassengerAppTheme.LocalColors)
            composer.L()
            val linkStyle = w1.r_2.a(
                baseStyle,
                colors.linkColor,
                0L,
                null,
                null,
                null,
                null,
                null,
                0L,
                null,
                null,
                null,
                0L,
                null,
                null,
                null,
                null,
                0L,
                null,
                262142
            )
            composer.e(-3686930)
            // A new click lambda is built and passed to composer.G only when
            // composer.O(screenState) is true or composer.f() returned g_2.a_2.b; otherwise the
            // value composer.f() returned is cast and used as the handler.
            val screenStateChanged = composer.O(screenState)
            var onTextClick = composer.f()
            if (screenStateChanged || onTextClick == g_2.a_2.b) {
                // The Int argument is ignored, so every click reported to this handler calls
                // screenState.onLinkClick(), whatever position it carries.
                onTextClick = { _: Int ->
                    screenState.onLinkClick()
                }
                composer.G(onTextClick)
            }
            composer.L()
            g0.i_2.a(
                annotatedText,
                fillWidth,
                linkStyle,
                false,
                0,
                0,
                null,
                onTextClick as (Int) -> Unit,
                composer,
                48,
                120
            )
            Buttons
                .primaryButton(
                    bq.a_2.t0(e1_2.i(modifier, 0.0f, 1), 0.0f, padding, 0.0f, 0.0f, 13),
                    buttonState.copy(onClick = buttonState.onClick),
                    null,
                    null,
                    false,
                    composer,
                    6,
                    28
                )
            i0.l_2.a(composer)
        }
        composer.x()?.a { composer2: g_2, _: Int ->
            contentHeader(screenState, buttonState, composer2, changed or 1)
        }
    }
}
