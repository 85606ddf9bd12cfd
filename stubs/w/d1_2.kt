// Stand-in for the minified name w.d1_2: androidx.compose.foundation.Image (painter form) in compiled
// form; bits of defaults: 2 modifier, 3 alignment, 4 contentScale, 5 alpha, 6 colorFilter.
package w

import androidx.compose.foundation.Image
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.ColorFilter
import androidx.compose.ui.graphics.DefaultAlpha
import androidx.compose.ui.graphics.painter.Painter
import androidx.compose.ui.layout.ContentScale
import l0.g_2

object d1_2 {
    /**
     * The changed argument is ignored here, whereas in Compose's compiled Image it tells the
     * function which arguments are known to be unchanged so that recomposition can be skipped.
     */
    fun a(
        painter: Painter, contentDescription: String?, modifier: Modifier?, alignment: Alignment?,
        contentScale: ContentScale?, alpha: Float, colorFilter: ColorFilter?,
        composer: g_2, changed: Int, defaults: Int
    ) = composer.call {
        Image(
            painter = painter,
            contentDescription = contentDescription,
            modifier = if (defaults and 4 != 0) Modifier else modifier!!,
            alignment = if (defaults and 8 != 0) Alignment.Center else alignment!!,
            contentScale = if (defaults and 16 != 0) ContentScale.Fit else contentScale!!,
            alpha = if (defaults and 32 != 0) DefaultAlpha else alpha,
            colorFilter = if (defaults and 64 != 0) null else colorFilter
        )
    }
}
