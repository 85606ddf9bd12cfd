// Stand-in for the minified name bw.l_2: the end of an inlined layout node and of the restartable group
// around it (i0.l_2's closing calls, then Composer.endRestartGroup).
package bw

import l0.g_2

object l_2 {
    fun b(composer: g_2): g_2.ScopeUpdate? {
        i0.l_2.a(composer)
        return composer.x()
    }
}
