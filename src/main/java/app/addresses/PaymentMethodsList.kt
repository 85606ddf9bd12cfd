/*
 * Adds items.size rows to the given LazyListScope, passing null as the second argument and, as row
 * content, a PaymentMethodListItems over the whole list wrapped by u_2.m.
 */
package app.addresses

import androidx.compose.ui.platform.u_2
import cells.CellModel
import kotlin.jvm.internal.Lambda
import lazylist.LazyListScope

class PaymentMethodsList(private val items: List<CellModel>) : Lambda<Unit>(1),
    Function1<LazyListScope, Unit> {
    override fun invoke(scope: LazyListScope) {
        scope.items(items.size, null, u_2.m(-985537359, true, PaymentMethodListItems(items)))
    }
}
