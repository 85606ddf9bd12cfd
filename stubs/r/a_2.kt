// Stand-in for the minified name r.a_2: `k` hands on to androidx.compose.ui.res.dimensionResource,
// handing out the Dp as its raw Float (compiled form).
package r

import androidx.compose.ui.res.dimensionResource
import l0.g_2

object a_2 {
    fun k(id: Int, composer: g_2): Float = composer.call { dimensionResource(id) }.value
}
