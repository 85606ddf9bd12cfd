// Stand-in for the minified name i0.a_2: the same inlined layout node update block as i0.k1_2, in the
// form that also passes the ComposeUiNode companion before each setter.
package i0

import l0.g_2
import l0.s1_2

object a_2 {
    fun a(
        composer: g_2, companion1: Any?, policyComposer: g_2, policy: Any?, setPolicy: Any,
        companion2: Any?, densityComposer: g_2, density: Any?, setDensity: Any,
        companion3: Any?, directionComposer: g_2, direction: Any?, setDirection: Any,
        companion4: Any?, configurationComposer: g_2, configuration: Any?, setConfiguration: Any,
        updaterComposer: g_2
    ): s1_2 = k1_2.a(
        composer, policyComposer, policy, setPolicy, densityComposer, density, setDensity,
        directionComposer, direction, setDirection, configurationComposer, configuration, setConfiguration,
        updaterComposer
    )
}
