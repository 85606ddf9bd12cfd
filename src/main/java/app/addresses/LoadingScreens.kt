/*
 * Builds the loading screen from LoginViewModel: loadingScreen reads isLoading and welcomeTitle
 * through l30.e_2.d, paired with false and an empty string, and passes the values to
 * loadingContent. loadingContent fills its area with the clientColorPrimary colour resource and
 * places references from an l2 scope. It places clientLogo, given the title, and, only while
 * isLoading is true, a circular ProgressIndicator whose constraints refer to the logo's reference.
 * clientLogo shows the img_client_logo drawable and, when its text is not null, that text in
 * AppTheme.headerTypography.title; its changed1 mask lets a caller leave both arguments at their
 * defaults. Each function registers itself again through composer.x()?.a with changed or 1.
 */
package app.addresses

import app.login.LoginViewModel
import app.ride.ProgressIndicator
import app.theme.AppTheme
import i0.f6_2
import l0.g_2
import l0.j2_2
import w.d1_2
import z.e1_2

object LoadingScreens {

    /**
     * changed is read only by the lambda at the end, which passes it back with bit 0 set.
     */
    fun loadingScreen(
        viewModel: LoginViewModel,
        composer: g_2,
        changed: Int
    ) {
        val composer = composer.n(550961182)
        val currentUiState = l30.e_2
            .d(
                viewModel.isLoading,
                false,
                composer
            )
        val descriptionState = l30.e_2
            .d(
                viewModel.welcomeTitle,
                "",
                composer
            )

        // changed = 0 lets loadingContent fill both slots itself, isLoading through composer.c and
        // title through composer.O.
        loadingContent(
            isLoading = currentUiState.value,
            title = descriptionState.value,
            composer = composer,
            changed = 0
        )
        composer.x()?.a { composer: g_2, _: Int ->
            loadingScreen(viewModel, composer, changed or 1)
        }
    }

    fun loadingContent(
        isLoading: Boolean,
        title: String,
        composer: g_2,
        changed: Int
    ) {
        var dirty = changed
        val composer = composer.n(550961449)
        // isLoading takes bits 1 to 3 (mask 14) and title bits 4 to 6 (mask 112); a slot the
        // caller left at zero gets 4 or 32 when its composer call returns true and 2 or 16 when it
        // returns false.
        if ((changed and 14) == 0) {
            dirty = (if (composer.c(isLoading)) 4 else 2) or changed
        }
        if ((changed and 112) == 0) {
            dirty = dirty or if (composer.O(title)) 32 else 16
        }
        // The else branch runs unless both slots hold their 2 or 16 value, bit 0 is clear and
        // composer.q() is true; dirty = 18 gives (18 and 91) xor 18 = 0, while dirty = 20, where
        // isLoading's call returned true, gives 16 xor 18 = 2.
        if ((dirty and 91 xor 18) == 0 && composer.q()) {
            composer.A()
        } else {
            val fullSize = e1_2.f(e1_2.i(x0.f_2.a_2.c, 0.0f, 1), 0.0f, 1)
            composer.e(-245188825)
            val background = p.b_2.h(com.lehweride2.passengerapp.R.color.clientColorPrimary, composer)
            composer.L()
            val backgroundModifier = w.d_2.l(fullSize, background, null, 2)
            composer.e(-270267499)
            composer.e(-3687241)
            // Measurer, scope and remeasure state follow one pattern: each is built and handed to
            // composer.G only when composer.f() returns the value held in empty, and otherwise the
            // returned value is cast and reused.
            var rememberedMeasurer = composer.f()
            val empty = g_2.a_2.b
            if (rememberedMeasurer == empty) {
                rememberedMeasurer = l2.y_2()
                composer.G(rememberedMeasurer)
            }
            composer.L()
            val measurer = rememberedMeasurer as l2.y_2
            composer.e(-3687241)
            var rememberedScope = composer.f()
            if (rememberedScope == empty) {
                rememberedScope = l2.k_2()
                composer.G(rememberedScope)
            }
            composer.L()
            val scope = rememberedScope as l2.k_2
            composer.e(-3687241)
            var rememberedRemeasureState = composer.f()
            if (rememberedRemeasureState == empty) {
                rememberedRemeasureState = a0.o_2.H(false, null, 2, null)
                composer.G(rememberedRemeasureState)
            }
            composer.L()
            // The remembered scope, remeasure state and measurer all go into l2.i_2.b, and the
            // measurePolicy it returns is what o1.n_2.a receives below.
            val (measurePolicy, onHelpersChanged) = l2.i_2.b(
                257,
                scope,
                rememberedRemeasureState as l0.r0_2<Boolean>,
                measurer,
                composer,
                4544
            )
            o1.n_2.a(
                u1.o_2.b(
                    backgroundModifier,
                    false,
                    { l2.a0_2.a(this, measurer) },
                    1
                ),
                androidx.compose.ui.platform.u_2
                    .l(
                        composer,
                        -819893854,
                        true
                    ) { contentComposer: g_2, contentChanged: Int ->
                        if ((contentChanged and 11 xor 2) == 0 && contentComposer.q()) {
                            contentComposer.A()
                        } else {
                            // On every run of this lambda scope.d() is called before scope.c(),
                            // and both the logo and the indicator references come from that one
                            // scope.c() result.
                            scope.d()
                            val constrainedLayoutReferences = scope.c()
                            val logoReference = constrainedLayoutReferences.a()
                            val progressReference = constrainedLayoutReferences.b()
                            val parentModifier = x0.f_2.a_2.c
                            clientLogo(
                                modifier = scope.a(parentModifier, logoReference) {
                                    l2.w_2.a_2.a(this.e, this.c.c, 0.0f, 0.0f, 6, null)
                                    l2.w_2.a_2.a(this.g, this.c.e, 0.0f, 0.0f, 6, null)
                                    l2.b0_2.a_2.a(this.d, this.c.b, 0.0f, 0.0f, 6, null)
                                    l2.b0_2.a_2.a(this.f, this.c.d, 0.0f, 0.0f, 6, null)
                                },
                                asText = title,
                                composer = contentComposer,
                                changed = dirty and 112,
                                changed1 = 0
                            )
                            // While isLoading is false no indicator is composed and no constraint
                            // lambda for it is built.
                            if (isLoading) {
                                contentComposer.e(-3686930)
                                val logoReferenceChanged = contentComposer.O(logoReference)
                                var rememberedConstraints = contentComposer.f()
                                // The constraint lambda is rebuilt and given to composer.G when
                                // composer.O(logoReference) is true or composer.f() returned
                                // g_2.a_2.b; otherwise the value from composer.f() is cast and
                                // applied.
                                if (logoReferenceChanged || rememberedConstraints == g_2.a_2.b) {
                                    // Places the indicator between the logo's end and the parent's end
                                    val progressConstraints: l2.d_2.() -> Unit = {
                                        l2.w_2.a_2.a(this.e, logoReference.e, 0.0f, 0.0f, 6, null)
                                        l2.w_2.a_2.a(this.g, this.c.e, 0.0f, 0.0f, 6, null)
                                        l2.b0_2.a_2.a(this.d, this.c.b, 0.0f, 0.0f, 6, null)
                                        l2.b0_2.a_2.a(this.f, this.c.d, 0.0f, 0.0f, 6, null)
                                    }
                                    rememberedConstraints = progressConstraints
                                    contentComposer.G(rememberedConstraints)
                                }
                                contentComposer.L()
                                val progressModifier = scope.a(
                                    parentModifier,
                                    progressReference,
                                    rememberedConstraints as l2.d_2.() -> Unit
                                )
                                contentComposer.e(1734326623)
                                val colors = contentComposer.v(i0.g0_2.a_5)
                                contentComposer.L()
                                ProgressIndicator
                                    .circular(
                                        progressModifier,
                                        colors.f(),
                                        contentComposer,
                                        0,
                                        0
                                    )
                            }
                        }
                    } as (g_2, Int) -> Unit,
                measurePolicy,
                composer,
                48,
                0
            )
            composer.L()
        }
        composer.x()?.a { composer2: g_2, _: Int ->
            loadingContent(isLoading, title, composer2, changed or 1)
        }
    }

    /**
     * Both arguments are nullable; with changed1 = 3, as ScreenPreviews passes, the modifier
     * becomes x0.f_2.a_2.c and the text null, so only the image is shown.
     */
    fun clientLogo(
        modifier: x0.f_2?,
        asText: String?,
        composer: g_2,
        changed: Int,
        changed1: Int
    ) {
        var dirty = changed
        val composer = composer.n(1577071651)
        // Bits of changed1 mark the arguments that take their defaults
        val modifierDefault = changed1 and 1
        var currentModifier = modifier
        if (modifierDefault != 0) {
            // A defaulted modifier sets its slot to 6 without calling composer.O; it starts from
            // changed, which dirty still equals at this point.
            dirty = changed or 6
        } else if ((changed and 14) == 0) {
            dirty = (if (composer.O(modifier)) 4 else 2) or changed
        }
        val textDefault = changed1 and 2
        var currentText = asText
        if (textDefault != 0) {
            // A defaulted asText adds 48 in the same way; with changed = 0 and changed1 = 3, dirty
            // = 54 and (54 and 91) xor 18 = 0, so composer.q() alone picks the branch.
            dirty = dirty or 48
        } else if ((changed and 112) == 0) {
            dirty = dirty or if (composer.O(asText)) 32 else 16
        }
        if ((dirty and 91 xor 18) == 0 && composer.q()) {
            composer.A()
        } else {
            // Defaults are applied only in this branch, so on the other branch currentModifier and
            // currentText keep the values passed in.
            if (modifierDefault != 0) {
                currentModifier = x0.f_2.a_2.c
            }
            if (textDefault != 0) {
                currentText = null
            }
            val modifierY = e1_2.i(currentModifier, 0.0f, 1)
            val horizontalAlignment = x0.a_2.a_3.l
            composer.e(-1113030915)
            val measurePolicy = z.o_2.a(z.d_2.d, horizontalAlignment, composer, 48)
            composer.e(1376089394)
            val density = composer.v(androidx.compose.ui.platform.r0_2.e_4)
            val layoutDirection = composer.v(androidx.compose.ui.platform.r0_2.j_3)
            val viewConfiguration = composer.v(androidx.compose.ui.platform.r0_2.n_3)
            val nodeFactory = q1.a_2.a_3.b_4
            val materializer = o1.n_2.b(modifierY)
            // As in contentHeader, any composer.u() that is not an l0.d_2 ends in a thrown
            // NullPointerException, so the steps below run only with that type.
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
            val centerH = x0.a_2.a_3.e
            d1_2
                .a(
                    jy.q_2.x(com.lehweride2.passengerapp.R.drawable.img_client_logo, composer, 0),
                    "",
                    null,
                    centerH,
                    null,
                    0.0f,
                    null,
                    composer,
                    3128,
                    116
                )
            // Text is composed only for a non-null currentText, so a null or defaulted asText
            // leaves only the image.
            if (currentText != null) {
                val textModifier = e1_2.i(x0.f_2.a_2.c, 0.0f, 1)
                composer.e(-1732437325)
                composer.L()
                val textStyle = AppTheme.headerTypography.title
                composer.e(1734326623)
                val colors = composer.v(i0.g0_2.a_5)
                composer.L()
                f6_2
                    .c(
                        currentText,
                        textModifier,
                        colors.f(),
                        0L,
                        null,
                        null,
                        null,
                        0L,
                        null,
                        f2.c_2(3),
                        0L,
                        2,
                        false,
                        2,
                        null,
                        textStyle,
                        composer,
                        dirty shr 3 and 14 or 48,
                        3120,
                        22008
                    )
            }
            i0.l_2.a(composer)
        }
        // changed1 goes back unchanged while changed gets bit 0, so the call always reaches the
        // else branch and applies any defaults again.
        composer.x()?.a { composer2: g_2, _: Int ->
            clientLogo(currentModifier, currentText, composer2, changed or 1, changed1)
        }
    }
}
