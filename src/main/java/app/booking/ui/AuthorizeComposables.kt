/*
 * Holds two fixed composable contents for the payment authorization step: a laid-out container
 * with a title and annotated text, and a content that shows only a loading spinner. Each lambda
 * object is wrapped once by u_2.m with its own fixed key and false, and callers use the wrapped
 * values. The authorize content passes the wrapped spinner content to TitleWithAnnotatedText as a
 * slot argument.
 */
package app.booking.ui

import androidx.compose.ui.platform.r0_2
import app.fare.FareSummary
import app.elnovia.LoadingSpinner
import app.elnovia.TitleWithAnnotatedText
import app.theme.Dimens
import bb.j1_2
import com.lehweride2.passengerapp.R
import l0.j2_2
import l0.s1_2

object AuthorizeComposables {
    /**
     * Created once when the object is initialized, so every caller shares the same wrapped
     * instance.
     */
    val authorizeContent: (l0.g_2, Int) -> Unit =
        androidx.compose.ui.platform.u_2.m(-985533790, false, AuthorizeLambda) as (l0.g_2, Int) -> Unit
    val emptyPaymentContent: (l0.g_2, Int) -> Unit =
        androidx.compose.ui.platform.u_2.m(-985532819, false, EmptyPaymentLambda) as (l0.g_2, Int) -> Unit

    object AuthorizeLambda : (l0.g_2, Int) -> Unit {
        override fun invoke(composer: l0.g_2, changed: Int) {
            // Skips only when, after flipping bit 1, bits 0, 1 and 3 of changed are all clear and
            // q() is true. For example, changed=2 gives 0 and may skip, while changed=3 gives 1
            // and always emits the content.
            if (((changed xor 2) and 11) == 0 && composer.q()) {
                composer.A()
            } else {
                val modifier = bq.a_2.s0(x0.f_2.a_2.c, Dimens.dimen16Alt1, Dimens.dimen36, Dimens.dimen16Alt1, Dimens.dimen24Alt7)
                // From e() through h(), the code opens groups, creates the node with nodeFactory
                // when l() is true or calls E() otherwise, then stores measure policy, density,
                // layout direction and view configuration through j2_2.b.
                composer.e(-1990474327)
                val measurePolicy = z.h_2.d(x0.a_2.a_3.b, false, composer, 0)
                composer.e(1376089394)
                val density = composer.v(r0_2.e_4)
                val layoutDirection = composer.v(r0_2.j_3)
                val viewConfiguration = composer.v(r0_2.n_3)
                val nodeFactory = q1.a_2.a_3.b_4
                val materializer = o1.n_2.b(modifier)
                if (composer.u() !is l0.d_2)
                    ab.d_2.r()
                composer.p()
                if (composer.l())
                    composer.s(nodeFactory)
                else
                    composer.E()
                composer.r()
                j2_2.b(composer, measurePolicy, q1.a_2.a_3.e_4)
                j2_2.b(composer, density, q1.a_2.a_3.d_4)
                j2_2.b(composer, layoutDirection, q1.a_2.a_3.f)
                j2_2.b(composer, viewConfiguration, q1.a_2.a_3.g)
                composer.h()
                // Applies the modifier's materializer to the node just set up, before any child
                // content is emitted.
                materializer(s1_2(composer), composer, 0)
                composer.e(2058660585)
                composer.e(-1253629305)
                // The format string is not used to format anything; it becomes the FareSummary
                // separator, and the body text is passed as the text.
                val summaryText = j1_2.q(R.string.elnoVia_screen_title_authorize, composer)
                val text: String = j1_2.q(R.string.elnoVia_screen_text_paymentAuthorization, composer)
                val heading: String = j1_2.q(R.string.elnoVia_screen_text_paymentAuthorization_format, composer)
                TitleWithAnnotatedText(
                    summaryText,
                    FareSummary(text = text, separator = heading),
                    Dimens.dimen40Alt1,
                    null,
                    null,
                    null,
                    AuthorizeComposables.emptyPaymentContent,
                    composer,
                    1572864,
                    56,
                )
                // Closes what was opened above in reverse order: L for each e() group, and M at
                // the position that matches p(). This sequence must stay mirrored with the opening
                // calls.
                composer.L()
                composer.L()
                composer.M()
                composer.L()
                composer.L()
            }
        }
    }

    object EmptyPaymentLambda : (l0.g_2, Int) -> Unit {
        override fun invoke(composer: l0.g_2, changed: Int) {
            if (((changed xor 2) and 11) == 0 && composer.q()) {
                composer.A()
            } else {
                LoadingSpinner(composer, 0)
            }
        }
    }
}
