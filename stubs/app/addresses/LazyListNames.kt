// Stand-in for LazyListScope.items(count, key, itemContent) in the form the payment method list calls
// it (an older form of androidx.compose.foundation.lazy.LazyListScope.items, before its contentType),
// with the item content in compiled form, (LazyItemScope, index, l0.g_2, changed) -> Unit as
// androidx.compose.ui.platform.u_2 makes it; hands on to the real items(count, key, itemContent).
package app.addresses

import androidx.compose.foundation.lazy.LazyListScope
import androidx.compose.runtime.currentComposer
import l0.g_2

@Suppress("UNCHECKED_CAST")
fun LazyListScope.items(count: Int, key: ((Int) -> Any)?, itemContent: Any) {
    val content = itemContent as (Any?, Any?, g_2, Int) -> Unit
    items(count, key) { index -> content(this, index, g_2(currentComposer), 0) }
}
