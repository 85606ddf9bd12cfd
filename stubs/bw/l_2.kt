// Stand-in for the minified name bw.l_2: the end of an inlined restartable group (Composer.endRestartGroup).
package bw

import l0.g_2

object l_2 {
    fun b(composer: g_2): g_2.ScopeUpdate? = composer.x()
}
