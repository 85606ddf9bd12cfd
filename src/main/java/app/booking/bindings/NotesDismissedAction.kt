/*
 * Returns a lambda that calls onNotesDismissed on the receiving navigator.
 */
package app.booking.bindings

import address.AddressFlowNavigator

internal fun AddressFlowNavigator.NotesDismissedAction(): () -> Unit = {
    onNotesDismissed()
}
