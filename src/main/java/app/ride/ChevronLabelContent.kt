/*
 * Draws one icon for an EmailFormState through w2.a. It uses the item's own icon resource and text
 * when set, and otherwise falls back to R.drawable.ic_chevron_right with an empty description.
 */
package app.ride

import com.lehweride2.passengerapp.R
import i0.w2
import model.EmailFormState
import app.theme.Dimens
import app.theme.PassengerAppTheme

class ChevronLabelContent(val item: EmailFormState) : Function2<l0.g_2, Int, Unit> {
    override fun invoke(composer: l0.g_2, changed: Int) {
        // Holds only when changed's 0xb bits equal 2: changed 2 gives 0, while 3 gives 1.
        if ((changed and 0xb xor 2) == 0 && composer.q()) {
            composer.A()
        } else {
            val modifier = z.e1_2.m(
                bq.a_2.t0(x0.f_2.a_2.c, Dimens.dimen8Alt1, 0f, 0f, 0f, 14),
                Dimens.dimen20Alt1
            )
            val painter = jy.q_2.x(item.icon?.resId ?: R.drawable.ic_chevron_right, composer, 0)
            val text = item.icon?.text ?: ""
            // Closed by the L after the if/else; the else branch makes its own e/L pair, so both
            // branches make equal numbers of e and L calls.
            composer.e(865191410)
            // A custom icon keeps its own colours; the default chevron takes the theme colour
            val tint = if (item.icon != null) {
                c1.r_2.i
            } else {
                composer.e(-286961339)
                val colors = composer.v(PassengerAppTheme.LocalColors)
                composer.L()
                colors.primaryVariant
            }
            composer.L()
            w2.a(painter, text, modifier, tint, composer, 392, 0)
        }
    }
}
