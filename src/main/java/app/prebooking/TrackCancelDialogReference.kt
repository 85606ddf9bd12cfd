/*
 * Wraps the view model's cancel-dialog tracking call as a no-argument function.
 */
package app.prebooking

/**
 * Function reference to [EditPrebookingViewModel.trackCancelDialogView].
 */
class TrackCancelDialogReference(
    private val receiver: EditPrebookingViewModel
) : () -> Unit {
    override fun invoke() = receiver.trackCancelDialogView()
}
