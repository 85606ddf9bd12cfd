// Stand-in for the minified name a0.e_2: androidx.compose.foundation.lazy.LazyColumn in compiled form (a);
// bits of defaults: 0 modifier, 1 state, 2 contentPadding, 3 reverseLayout, 4 verticalArrangement,
// 5 horizontalAlignment, 6 flingBehavior. The content runs on an a0.s_2 over the real LazyListScope.
package a0

import androidx.compose.foundation.gestures.FlingBehavior
import androidx.compose.foundation.gestures.ScrollableDefaults
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.LazyListState
import androidx.compose.foundation.lazy.rememberLazyListState
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import l0.g_2

object e_2 {
    /**
     * The changed argument is ignored here, so this stub never skips a call whose arguments are
     * unchanged, unlike Compose, which uses those bits to skip such calls.
     */
    fun a(
        modifier: Modifier?, state: LazyListState?, contentPadding: PaddingValues?, reverseLayout: Boolean,
        verticalArrangement: Arrangement.Vertical?, horizontalAlignment: Alignment.Horizontal?,
        flingBehavior: FlingBehavior?, content: s_2.() -> Unit, composer: g_2, changed: Int, defaults: Int
    ) = composer.call {
        val reverse = if (defaults and 8 != 0) false else reverseLayout
        LazyColumn(
            modifier = if (defaults and 1 != 0) Modifier else modifier!!,
            state = if (defaults and 2 != 0) rememberLazyListState() else state!!,
            contentPadding = if (defaults and 4 != 0) PaddingValues(0.dp) else contentPadding!!,
            reverseLayout = reverse,
            verticalArrangement = if (defaults and 16 != 0) {
                if (!reverse) Arrangement.Top else Arrangement.Bottom
            } else {
                verticalArrangement!!
            },
            horizontalAlignment = if (defaults and 32 != 0) Alignment.Start else horizontalAlignment!!,
            flingBehavior = if (defaults and 64 != 0) ScrollableDefaults.flingBehavior() else flingBehavior!!,
            content = { s_2(this).content() }
        )
    }
}
