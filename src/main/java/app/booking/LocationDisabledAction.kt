package app.booking

/**
 * Called when location service is disabled.
 */
internal class LocationDisabledAction(private val viewModel: BookingViewModel) {

    suspend operator fun invoke() {
        // Hands off to the view model's suspend callback and waits until it returns.
        viewModel.suspendCallback()
    }
}
