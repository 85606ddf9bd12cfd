/*
 * Composes the payment authorization screen from four values on SearchDriverViewModel: titles,
 * status summaries, action button state and waiting time, each read as state that starts from a
 * placeholder. Inside PassengerAppTheme, a content lambda builds one layout node and turns each
 * FareSummary into annotated text with its separator in a distinct font weight. It then hands
 * everything to ElnoViaCardPager. A restart lambda is registered so the composer can call Screen
 * again with the same view model and the resolved dismiss callback.
 */
package app.booking.ui

import android.annotation.SuppressLint
import androidx.compose.ui.platform.r0_2
import app.button.ButtonState
import app.fare.FareSummary
import app.elnovia.ElnoViaCardPager
import app.theme.Dimens
import app.theme.PassengerAppTheme
import l0.f2_2
import l0.j2_2
import l0.s1_2
import elnovia.SearchDriverViewModel

object PaymentAuthorizationScreen {
    @JvmStatic
    @SuppressLint("CoroutineCreationDuringComposition")
    fun Screen(
        viewModel: SearchDriverViewModel,
        onDismiss: (() -> Unit)?,
        composer: l0.g_2,
        changed: Int,
        defaults: Int,
    ) {
        // All later calls go through restartComposer, the composer returned for this group, and
        // not through the incoming composer.
        val restartComposer = composer.n(-1219905956)
        // Bit 1 of defaults means onDismiss was omitted. For example, defaults=2 yields null even
        // when a callback is passed, while defaults=0 keeps the passed callback.
        val onDismissCallback = if ((defaults and 2) != 0) null else onDismiss
        // The placeholders give the first composition something to show: one empty title, one
        // empty FareSummary, a button with an empty label and EmptyCallback, and a waiting time of
        // zero.
        val title: f2_2<List<String>> = l30.e_2.d(viewModel.titles, listOf(""), restartComposer)
        val statusCards: f2_2<List<FareSummary>> = l30.e_2.d(viewModel.statusItems, listOf(FareSummary()), restartComposer)
        val action: f2_2<ButtonState> = l30.e_2.d(viewModel.action, ButtonState("", true, EmptyCallback), restartComposer)
        val waitingTime: f2_2<Int> = l30.e_2.d(viewModel.waitingTime, 0, restartComposer)

        val content: (l0.g_2, Int) -> Unit = { themeComposer, themeChanged ->
            // Skips when nothing has changed since the last composition.
            if (((themeChanged xor 2) and 11) == 0 && themeComposer.q()) {
                themeComposer.A()
            } else {
                // The layout scaffold is the same as in AuthorizeComposables; the e(), p(), L()
                // and M() calls must stay balanced in the same mirrored order.
                val modifier = bq.a_2.s0(x0.f_2.a_2.c, Dimens.dimen16Alt1, Dimens.dimen36, Dimens.dimen16Alt1, Dimens.dimen24Alt7)
                themeComposer.e(-1990474327)
                val measurePolicy = z.h_2.d(x0.a_2.a_3.b, false, themeComposer, 0)
                themeComposer.e(1376089394)
                val density = themeComposer.v(r0_2.e_4)
                val layoutDirection = themeComposer.v(r0_2.j_3)
                val viewConfiguration = themeComposer.v(r0_2.n_3)
                val nodeFactory = q1.a_2.a_3.b_4
                val materializer = o1.n_2.b(modifier)
                if (themeComposer.u() !is l0.d_2) {
                    ab.d_2.r()
                }
                themeComposer.p()
                if (themeComposer.l()) {
                    themeComposer.s(nodeFactory)
                } else {
                    themeComposer.E()
                }
                themeComposer.r()
                j2_2.b(themeComposer, measurePolicy, q1.a_2.a_3.e_4)
                j2_2.b(themeComposer, density, q1.a_2.a_3.d_4)
                j2_2.b(themeComposer, layoutDirection, q1.a_2.a_3.f)
                j2_2.b(themeComposer, viewConfiguration, q1.a_2.a_3.g)
                themeComposer.h()
                materializer(s1_2(themeComposer), themeComposer, 0)
                themeComposer.e(2058660585)
                themeComposer.e(-1253629305)

                val titleValue = title.value
                val statusSummaryCards: List<FareSummary> = statusCards.value

                // Shows the separator part of each summary text with its own font weight.
                val paymentFareSummaryCards = statusSummaryCards.map {
                    // For text "Pay 12 EUR" with separator "12 EUR", start is 4 and the span runs
                    // from 4 to 10. An empty separator adds no span, so the text stays plain.
                    val start               = it.text.indexOf(it.separator)
                    val spanStyles          = ArrayList<w1.a_2.b_2>()
                    if (it.separator.isNotEmpty()) {
                        val style = w1.n_2(fontWeight = a2.h_2.K1)
                        spanStyles.add(w1.a_2.b_2(style, start, it.separator.length + start, ""))
                    }
                    w1.a_2(it.text, spanStyles)
                }
                val actionValue = action.value
                val waitingTimeValue = waitingTime.value
                // Passes the titles, styled cards, waiting time and button state, with
                // previewContent as a content slot; 0.0f and two nulls fill the remaining
                // parameters.
                ElnoViaCardPager(
                    titleValue,
                    paymentFareSummaryCards,
                    waitingTimeValue,
                    actionValue,
                    0.0f,
                    null,
                    PreviewComposables.previewContent,
                    null,
                    themeComposer,
                    1572936,
                    176,
                )
                // Invokes onDismissCallback every time this content composes, as long as it is
                // non-null.
                if (onDismissCallback != null) {
                    onDismissCallback()
                }
                themeComposer.L()
                themeComposer.L()
                themeComposer.M()
                themeComposer.L()
                themeComposer.L()
            }
        }
        // Wraps content with u_2.l, using restartComposer, a fixed key and true, and passes the
        // wrapped form to PassengerAppTheme.
        PassengerAppTheme(
            false,
            androidx.compose.ui.platform.u_2.l(restartComposer, -819895830, true, content) as (l0.g_2, Int) -> Unit,
            restartComposer,
            48,
            1,
        )
        // Recomposes this screen with the same arguments when its scope is invalidated.
        restartComposer.x()?.a { recomposeComposer: l0.g_2, _: Int ->
            Screen(viewModel, onDismissCallback, recomposeComposer, changed or 1, defaults)
        }
    }

    /**
     * No-op callback held by the placeholder ButtonState until viewModel.action supplies a real
     * state.
     */
    object EmptyCallback : () -> Unit {
        override fun invoke(): Unit = Unit
    }
}
