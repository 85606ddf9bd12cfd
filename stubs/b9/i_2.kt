// Stand-in for the minified name b9.i_2: three nested Composer.startReplaceableGroup calls.
package b9

import l0.g_2

object i_2 {
    fun c(composer: g_2, key1: Int, key2: Int, key3: Int) {
        composer.e(key1)
        composer.e(key2)
        composer.e(key3)
    }
}
