/*
 * Wraps an address flow navigator as a no-argument callback that closes the payment selector on
 * each call.
 */
package app.booking.bindings

import navigation.AddressFlowNavigator

class PaymentSelectorDismissRef(navigator: AddressFlowNavigator) : () -> Unit {
    private val delegate: AddressFlowNavigator = navigator
    override fun invoke() {
        delegate.dismissPaymentSelector()
    }
}
