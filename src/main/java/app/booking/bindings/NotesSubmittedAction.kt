/*
 * Returns a lambda that calls onNotesSubmitted on the receiving view model.
 */
package app.booking.bindings

import app.offer.OfferViewModelImpl

internal fun OfferViewModelImpl.NotesSubmittedAction(): () -> Unit = {
    onNotesSubmitted()
}
