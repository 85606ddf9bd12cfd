package app.booking

/**
 * Called when the location permission is missing.
 */
internal class MissingPermissionAction(private val viewModel: BookingViewModel) {

    /**
     * Not suspending; runs the view model's secondary action directly on the caller's thread.
     */
    operator fun invoke() {
        viewModel.onSecondaryAction.invoke()
    }
}
