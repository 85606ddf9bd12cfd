/*
 * Forwards a click to onItemClick with the stored index, doing nothing when null.
 */
package app.history

import address.AddressDetails

internal class ItemClickAction(
    private val state: AddressDetails,
    private val index: Int
) : () -> Unit {
    override fun invoke() {
        state.onItemClick?.invoke(index)
    }
}
