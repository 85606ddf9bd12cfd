// Stand-in for the minified name a0.s_2: androidx.compose.foundation.lazy.LazyListScope (b = items(count,
// key, itemContent), the item content in compiled form, (a0.p_2, index, l0.g_2, changed) -> Unit).
package a0

import androidx.compose.foundation.lazy.LazyListScope
import androidx.compose.runtime.currentComposer
import l0.g_2

class s_2(val real: LazyListScope) {
    @Suppress("UNCHECKED_CAST")
    fun b(count: Int, key: ((Int) -> Any)?, itemContent: Any) {
        val content = itemContent as (p_2, Int, g_2, Int) -> Unit
        real.items(count, key) { index -> content(this, index, g_2(currentComposer), 0) }
    }
}
