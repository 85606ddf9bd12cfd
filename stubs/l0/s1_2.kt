// Stand-in for the minified name l0.s1_2: androidx.compose.runtime.SkippableUpdater over the wrapped Composer.
package l0

import androidx.compose.runtime.SkippableUpdater

class s1_2(val composer: g_2) {
    /** The real SkippableUpdater, as a node materializer takes it. */
    fun real(): Any = SkippableUpdater<Any>(composer.real)
}
