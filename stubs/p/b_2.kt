// Stand-in for the minified name p.b_2: `h` hands on to androidx.compose.ui.res.colorResource,
// handing out the Color as its raw Long (compiled form).
package p

import androidx.compose.ui.res.colorResource
import l0.g_2

object b_2 {
    fun h(id: Int, composer: g_2): Long = composer.call { colorResource(id) }.value.toLong()
}
