// Stand-in for the minified name i0.n_2: `b` is androidx.compose.material.TopAppBar (title,
// navigationIcon and actions form) in compiled form; bit i of `defaults` gives parameter i its library
// default; colours as Colors or their raw Longs, the elevation as a raw Float, content slots as compiled-form lambdas.
package i0

import androidx.compose.foundation.layout.RowScope
import androidx.compose.material.AppBarDefaults
import androidx.compose.material.MaterialTheme
import androidx.compose.material.TopAppBar
import androidx.compose.material.contentColorFor
import androidx.compose.material.primarySurface
import androidx.compose.runtime.currentComposer
import androidx.compose.ui.Modifier
import c1.colorOf
import androidx.compose.ui.unit.Dp
import l0.g_2

object n_2 {
    fun b(
        title: (g_2, Int) -> Unit, modifier: Modifier?, navigationIcon: ((g_2, Int) -> Unit)?,
        actions: ((RowScope, g_2, Int) -> Unit)?, backgroundColor: Any, contentColor: Any, elevation: Float,
        composer: g_2, changed: Int, defaults: Int
    ) = composer.call {
        val background = if (defaults and 16 != 0) MaterialTheme.colors.primarySurface
        else colorOf(backgroundColor)
        val icon = if (defaults and 4 != 0) null else navigationIcon
        TopAppBar(
            title = { title(g_2(currentComposer), 0) },
            modifier = if (defaults and 2 != 0) Modifier else modifier!!,
            navigationIcon = icon?.let { { it(g_2(currentComposer), 0) } },
            actions = {
                if (defaults and 8 == 0) actions!!(this, g_2(currentComposer), 0)
            },
            backgroundColor = background,
            contentColor = if (defaults and 32 != 0) contentColorFor(background) else colorOf(contentColor),
            elevation = if (defaults and 64 != 0) AppBarDefaults.TopAppBarElevation else Dp(elevation)
        )
    }
}
