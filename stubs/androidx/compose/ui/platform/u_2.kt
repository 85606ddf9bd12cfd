// Stand-in for the minified name androidx.compose.ui.platform.u_2: composableLambda (l) and
// composableLambdaInstance (m) of androidx.compose.runtime.internal, over lambdas in compiled form,
// `(l0.g_2, Int) -> Unit`, `(P, l0.g_2, Int) -> Unit` or `(P, Q, l0.g_2, Int) -> Unit`.
package androidx.compose.ui.platform

import androidx.compose.runtime.Composer
import androidx.compose.runtime.internal.ComposableLambda
import androidx.compose.runtime.internal.composableLambda
import androidx.compose.runtime.internal.composableLambdaInstance
import l0.g_2

object u_2 {
    fun l(composer: g_2, key: Int, tracked: Boolean, block: Any): Any =
        compiledForm(composableLambda(composer.real, key, tracked, realForm(block)), block)

    fun m(key: Int, tracked: Boolean, block: Any): Any =
        compiledForm(composableLambdaInstance(key, tracked, realForm(block)), block)

    /**
     * Only lambdas with zero, one or two parameters before the composer are mapped. Any other
     * arity falls to the last branch and fails its cast, while the real ComposableLambda accepts
     * many more parameters.
     */
    @Suppress("UNCHECKED_CAST")
    private fun realForm(block: Any): Any = when (block) {
        is Function4<*, *, *, *, *> -> { p: Any?, q: Any?, c: Composer, changed: Int ->
            (block as (Any?, Any?, g_2, Int) -> Unit)(p, q, g_2(c), changed)
        }
        is Function3<*, *, *, *> -> { p: Any?, c: Composer, changed: Int ->
            (block as (Any?, g_2, Int) -> Unit)(p, g_2(c), changed)
        }
        else -> { c: Composer, changed: Int -> (block as (g_2, Int) -> Unit)(g_2(c), changed) }
    }

    private fun compiledForm(lambda: ComposableLambda, block: Any): Any = when (block) {
        is Function4<*, *, *, *, *> -> { p: Any?, q: Any?, c: g_2, changed: Int -> lambda(p, q, c.real, changed) }
        is Function3<*, *, *, *> -> { p: Any?, c: g_2, changed: Int -> lambda(p, c.real, changed) }
        else -> { c: g_2, changed: Int -> lambda(c.real, changed) }
    }
}
