/*
 * Logs the notes click event before opening notes through the view model.
 */
package app.offer

import events.NotesEvents

internal class OnNotesClickRef(private val viewModel: OfferViewModelImpl) : () -> Unit {
    override fun invoke() {
        viewModel.trackEvent(viewModel.analyticsTracker, NotesEvents.clicked)
        viewModel.openNotes()
    }
}
