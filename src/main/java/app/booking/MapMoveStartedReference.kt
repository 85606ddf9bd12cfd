/*
 * Zero-argument function that calls notifyMapMoveStarted(true) on the view model each time it is
 * invoked.
 */
package app.booking

internal class MapMoveStartedReference(
    private val viewModel: BookingViewModel
) : Function0<Unit> {
    override fun invoke() {
        viewModel.notifyMapMoveStarted(true)
    }
}
