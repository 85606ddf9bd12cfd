// Stand-in for the minified name z.g1_2: androidx.compose.foundation.layout.Spacer in compiled form.
package z

import androidx.compose.foundation.layout.Spacer
import androidx.compose.ui.Modifier
import l0.g_2

object g1_2 {
    fun a(modifier: Modifier, composer: g_2, changed: Int) = composer.call { Spacer(modifier) }
}
