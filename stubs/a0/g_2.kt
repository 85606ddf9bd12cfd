// Stand-in for the minified name a0.g_2: the end of an inlined node update block (Updater.set of the
// last value, then Composer.enableReusing), handing out the node's SkippableUpdater.
package a0

import l0.g_2
import l0.j2_2
import l0.s1_2

object g_2 {
    fun <T> b(composer: g_2, value: T, setter: Any, updaterComposer: g_2): s1_2 {
        j2_2.b(composer, value, setter)
        composer.h()
        return s1_2(updaterComposer)
    }
}
