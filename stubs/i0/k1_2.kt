// Stand-in for the minified name i0.k1_2: an inlined layout node's update block (Composer.disableReusing,
// Updater.set of measure policy, density, layout direction and view configuration, enableReusing),
// handing out the node's SkippableUpdater.
package i0

import l0.g_2
import l0.j2_2
import l0.s1_2

object k1_2 {
    fun a(
        composer: g_2, policyComposer: g_2, policy: Any?, setPolicy: Any,
        densityComposer: g_2, density: Any?, setDensity: Any,
        directionComposer: g_2, direction: Any?, setDirection: Any,
        configurationComposer: g_2, configuration: Any?, setConfiguration: Any,
        updaterComposer: g_2
    ): s1_2 {
        composer.r()
        j2_2.b(policyComposer, policy, setPolicy)
        j2_2.b(densityComposer, density, setDensity)
        j2_2.b(directionComposer, direction, setDirection)
        j2_2.b(configurationComposer, configuration, setConfiguration)
        composer.h()
        return s1_2(updaterComposer)
    }
}
