// Stand-in for the minified name bb.j1_2: `q` hands on to androidx.compose.ui.res.stringResource.
package bb

import androidx.compose.ui.res.stringResource
import l0.g_2

object j1_2 {
    fun q(id: Int, composer: g_2): String = composer.call { stringResource(id) }
}
