// Stand-in for the minified name i0.l_2: the end of an inlined layout node (Composer.endReplaceableGroup
// twice, endNode, endReplaceableGroup twice).
package i0

import l0.g_2

object l_2 {
    fun a(composer: g_2) {
        composer.L()
        composer.L()
        composer.M()
        composer.L()
        composer.L()
    }
}
