/*
 * Holds three composable lambdas, each created through u_2.m with its own integer key and cast to
 * (Composer, Int) -> Unit. paymentMethodsContent builds a fixed payment screen, skipButtonContent
 * puts that screen inside Surfaces.surface, and placeholderContent shows only PaymentMethodsTitle.
 * Each lambda first checks whether the composer may skip, and if so jumps to the group end instead
 * of emitting anything.
 */
package app.addresses

import androidx.compose.ui.platform.u_2
import cells.CellIcon
import cells.CellModel
import components.ButtonState
import components.ToolbarState
import material.Surfaces
import resources.StringResources
import runtime.Composer
import util.ArrayUtils

object PaymentScreenContent {
    /**
     * Feeds PaymentMethodsContent a fresh ToolbarState, two cells (Google Pay and a generic card)
     * each ending in a chevron, a skip button, enabled false and the fixed value 3072; every click
     * handler here is empty.
     */
    val paymentMethodsContent = u_2.m(
        -985534988,
        false,
        { composer: Composer, i: Int ->
            // Skip the group when nothing changed and the composer allows skipping.
            if ((i and 0xb xor 2) == 0 && composer.skipping) {
                // The test reads as (i and 0xb) xor 2, because infix calls group left to right. It
                // is zero only when the masked bits equal exactly 2: i = 2 gives 0, while i = 3
                // gives 1 and forces a render.
                composer.skipToGroupEnd()
            } else {
                // The labels are looked up through the composer, so they are resolved again on
                // each pass that is not skipped.
                PaymentMethodsContent(
                    ToolbarState(),
                    ArrayUtils.asList(
                        arrayOf<CellModel>(
                            CellModel(
                                title = StringResources.stringResource(com.stripe.android.R.string.google_pay, composer),
                                startIcon = CellIcon(
                                    idDrawable = com.lehweride2.passengerapp.R.drawable.ic_google_pay
                                ),
                                endIcon = CellIcon(
                                    idDrawable = com.lehweride2.passengerapp.R.drawable.ic_chevron_right_small
                                ),
                                onClick = {}
                            ),
                            CellModel(
                                title = StringResources.stringResource(
                                    com.lehweride2.passengerapp.R.string.payment_method_card_label,
                                    composer
                                ),
                                startIcon = CellIcon(
                                    idDrawable = com.lehweride2.passengerapp.R.drawable.ic_generic_card
                                ),
                                endIcon = CellIcon(
                                    idDrawable = com.lehweride2.passengerapp.R.drawable.ic_chevron_right_small
                                ),
                                onClick = {}
                            )
                        )
                    ),
                    ButtonState(
                        StringResources.stringResource(
                            com.lehweride2.passengerapp.R.string.onboarding_payment_methods_skip_button,
                            composer
                        ), onClick = {}),
                    false,
                    composer, 3072
                )
            }
            Unit
        }
    ) as (Composer, Int) -> Unit

    val skipButtonContent = u_2.m(
        -985535002,
        false,
        { composer: Composer, i: Int ->
            if ((i and 0xb xor 2) == 0 && composer.skipping) {
                composer.skipToGroupEnd()
            } else {
                // Passes paymentMethodsContent as the surface content; the leading arguments are
                // null or zero, and 1572864 and 63 are passed through unchanged.
                Surfaces.surface(
                    null,
                    null,
                    0L,
                    0L,
                    null,
                    0.0f,
                    paymentMethodsContent,
                    composer,
                    1572864,
                    63
                )
            }
            Unit
        }
    ) as (Composer, Int) -> Unit

    val placeholderContent = u_2.m(
        -985531234,
        false,
        { composer: Composer, i: Int ->
            if ((i and 0xb xor 2) == 0 && composer.skipping) {
                composer.skipToGroupEnd()
            } else {
                // Passes 0 as the flags, unlike PaymentMethodsPreview, which always sets the
                // lowest bit before calling PaymentMethodsTitle.
                PaymentMethodsTitle(composer, 0)
            }
            Unit
        }
    ) as (Composer, Int) -> Unit
}
