// Stand-in for the minified name l0.g_2: wraps androidx.compose.runtime.Composer and hands each call on to it.
package l0

import androidx.compose.runtime.Composable
import androidx.compose.runtime.Composer
import androidx.compose.runtime.CompositionLocal
import androidx.compose.runtime.InternalComposeApi

@OptIn(InternalComposeApi::class)
class g_2(val real: Composer) {

    /**
     * Each call wraps the returned composer in a new g_2, unlike Composer, which returns itself,
     * so two wrappers are never the same object.
     */
    fun n(key: Int): g_2 = g_2(real.startRestartGroup(key))

    fun x(): ScopeUpdate? = real.endRestartGroup()?.let { ScopeUpdate(it) }

    fun q(): Boolean = real.skipping

    fun A() = real.skipToGroupEnd()

    fun O(value: Any?): Boolean = real.changed(value)

    fun c(value: Boolean): Boolean = real.changed(value)

    fun i(value: Int): Boolean = real.changed(value)

    fun g(value: Float): Boolean = real.changed(value)

    fun e(key: Int) = real.startReplaceableGroup(key)

    fun L() = real.endReplaceableGroup()

    fun f(): Any? = real.rememberedValue()

    fun G(value: Any?) = real.updateRememberedValue(value)

    fun <T> v(local: CompositionLocal<T>): T = real.consume(local)

    fun u() = real.applier

    fun l(): Boolean = real.inserting

    fun p() = real.startReusableNode()

    fun <T> s(factory: () -> T) = real.createNode(factory)

    fun E() = real.useNode()

    fun r() = real.disableReusing()

    fun h() = real.enableReusing()

    fun M() = real.endNode()

    /** Runs a real composable here, in this composer. */
    @Suppress("UNCHECKED_CAST")
    fun <R> call(content: @Composable () -> R): R = (content as (Composer, Int) -> R)(real, 0)

    /** ScopeUpdateScope: `a` is updateScope. */
    class ScopeUpdate(private val scope: androidx.compose.runtime.ScopeUpdateScope) {
        // Each recomposition gets a fresh g_2 around its composer.
        fun a(block: (g_2, Int) -> Unit) = scope.updateScope { composer, changed -> block(g_2(composer), changed) }
    }

    companion object a_2 {
        val b: Any = Composer.Empty
    }
}
