/*
 * Returns a lambda that calls goToEditPrebooking on the receiving navigator.
 */
package app.booking.bindings

import address.AddressFlowNavigator

internal fun AddressFlowNavigator.EditPrebookingAction(): () -> Unit = {
    goToEditPrebooking()
}
