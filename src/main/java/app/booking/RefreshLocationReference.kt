/*
 * Zero-argument function that calls refreshLocation on the view model each time it is invoked.
 */
package app.booking

internal class RefreshLocationReference(
    private val viewModel: BookingViewModel
) : Function0<Unit> {
    override fun invoke() {
        viewModel.refreshLocation()
    }
}
