package app.booking.ui2

/** Callback that does nothing. */
object ReturnUnitAction : () -> Unit {
    /**
     * Left empty on purpose, so one shared instance serves callers that need a () -> Unit with
     * nothing to do.
     */
    override fun invoke() {
    }
}
