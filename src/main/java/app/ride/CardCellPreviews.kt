/*
 * Holds five preview lambdas, each made by passing a fixed key, false and a body to
 * androidx.compose.ui.platform.u_2.m and casting the result back to a function type. iconLambda
 * draws ic_chevron_right. cardAlertLambda and tintedCardLambda give RideItemRenderer a NoticeState
 * around a sample Amex CellModel. The other two pass those two as the content argument of x4_2.b.
 * Each body first tests its flag bits, and if that passes and composer.q() is true, it calls
 * composer.A() instead of drawing.
 */
package app.ride

import app.cell.CellIcon
import app.cell.CellModel
import app.notice.NoticeState
import app.theme.AppColors
import app.theme.LocalAppColors
import com.lehweride2.passengerapp.R
import i0.w2
import i0.x4_2

object CardCellPreviews {
    @JvmField
    var iconLambda: (x0.f_2, l0.g_2, Int) -> Unit = androidx.compose.ui.platform.u_2.m(
        -985531858,
        false,
        { modifier: x0.f_2, composer: l0.g_2, changed: Int ->
            val dirty = if ((changed and 0xe) == 0) changed or (if (composer.O(modifier)) 4 else 2) else changed
            // dirty gains 4 or 2 from composer.O(modifier) only when changed has none of the 0xe
            // bits set. The test needs dirty and 0x5b to equal 0x12: dirty 18 passes, while dirty
            // 2 gives 2 xor 0x12 = 16 and the icon is drawn.
            if (((dirty and 0x5b) xor 0x12) == 0 && composer.q()) composer.A()
            else {
                val painter = jy.q_2.x(R.drawable.ic_chevron_right, composer, 0)
                composer.e(-286961339)
                // LocalAppColors is read inside the same composer.e(-286961339) and composer.L()
                // bracket that CheckIcon uses, and only surface is kept.
                val colors: AppColors = composer.v(LocalAppColors)
                composer.L()
                val tint = colors.surface
                // The arguments are the same as in CheckIcon's w2.a call apart from the drawable
                // and the tint.
                w2.a(
                    painter,
                    null,
                    modifier.N(bq.a_2.p0(x0.f_2.a_2.c, r.a_2.k(R.dimen.padding_xxsmall, composer))),
                    tint,
                    composer,
                    56,
                    0,
                )
            }
        }
    ) as (x0.f_2, l0.g_2, Int) -> Unit

    /**
     * With mask 11, changed 2 reaches composer.q() because 2 xor 2 = 0, while changed 0 or 3
     * renders directly.
     */
    @JvmField
    var cardAlertLambda: (l0.g_2, Int) -> Unit = androidx.compose.ui.platform.u_2.m(
        -985540465,
        false,
        { composer: l0.g_2, changed: Int ->
            if (((changed and 11) xor 2) == 0 && composer.q())
                composer.A()
            else {
                // This differs from tintedCardLambda in calling renderRouteItem, using
                // NoOpActionAlt, dropping the 0 argument and passing 64 instead of 448.
                RideItemRenderer.renderRouteItem(
                    null,
                    NoticeState(
                        cellModel = CellModel(
                            id = "id",
                            title = "text",
                            contentDescription = "content description",
                            leadingIcon = CellIcon(R.drawable.ic_card_amex),
                            action = NoOpActionAlt,
                            helperText = "this Card has missing data - please update",

                            ),
                        true
                    ),
                    composer,
                    64,
                    1,
                )
            }
        }
    ) as (l0.g_2, Int) -> Unit

    @JvmField
    var cardAlertPlainLambda: (l0.g_2, Int) -> Unit = androidx.compose.ui.platform.u_2.m(
        -985540359,
        false,
        { composer: l0.g_2, changed: Int ->
            if (((changed and 11) xor 2) == 0 && composer.q()) {
                composer.A()
            } else {
                // cardAlertLambda is read when this body runs, so reassigning that var changes
                // this preview; tintedCardAltLambda does the same with tintedCardLambda.
                x4_2.b(null, null, 0L, 0L, null, 0.0f, cardAlertLambda, composer, 1572864, 63)
            }
        }
    ) as (l0.g_2, Int) -> Unit

    @JvmField
    var tintedCardLambda: (l0.g_2, Int) -> Unit = androidx.compose.ui.platform.u_2.m(
        -985539392,
        false,
        { composer: l0.g_2, changed: Int ->
            if (((changed and 11) xor 2) == 0 && composer.q())
                composer.A()
            else {
                RideItemRenderer.renderItem(
                    null,
                    NoticeState(
                        cellModel = CellModel(
                            id = "id",
                            title = "text",
                            contentDescription = "content description",
                            leadingIcon = CellIcon(R.drawable.ic_card_amex),
                            action = NoOpClickAction,
                            helperText = "this Card has missing data - please update",

                            ),
                        true
                    ),
                    0,
                    composer,
                    448,
                    1,
                )
            }
        }
    ) as (l0.g_2, Int) -> Unit

    @JvmField
    var tintedCardAltLambda: (l0.g_2, Int) -> Unit = androidx.compose.ui.platform.u_2.m(
        -985539534,
        false,
        { composer: l0.g_2, changed: Int ->
            if (((changed and 11) xor 2) == 0 && composer.q()) {
                composer.A()
            } else {
                x4_2.b(null, null, 0L, 0L, null, 0.0f, tintedCardLambda, composer, 1572864, 63)
            }
        }
    ) as (l0.g_2, Int) -> Unit
}
