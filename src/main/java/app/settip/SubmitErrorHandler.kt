package app.settip

/**
 * Clears the loading state once the submit job has completed.
 */
class SubmitErrorHandler(
    private val viewModel: SetTipViewModel,
): (Throwable?) -> Unit {

    /**
     * This runs after success, failure, an early return or cancellation, so loading is always
     * cleared.
     */
    override fun invoke(e: Throwable?) {
        viewModel.setLoading(false)
    }
}
