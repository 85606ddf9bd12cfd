/*
 * Wraps an address flow navigator as a no-argument function, and each call forwards to its
 * edit-card-dismissed handler.
 */
package app.booking.bindings

import navigation.AddressFlowNavigator

class EditCardDismissedRef(navigator: AddressFlowNavigator) : () -> Unit {
    private val delegate: AddressFlowNavigator = navigator
    override fun invoke() {
        delegate.onEditCardDismissed()
    }
}
