// Stand-in for the minified name ab.d_2: Compose's invalidApplier (r) and BlendMode.toPorterDuffMode (A),
// both published only for inlined library code.
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package ab

import android.graphics.PorterDuff
import androidx.compose.runtime.invalidApplier
import androidx.compose.ui.graphics.BlendMode
import androidx.compose.ui.graphics.toPorterDuffMode

object d_2 {
    fun r() = invalidApplier()

    fun A(blendMode: Int): PorterDuff.Mode = BlendMode(blendMode).toPorterDuffMode()
}
