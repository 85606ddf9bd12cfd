package app.booking.ui

/**
 * No-op action
 */
internal object NoOpAction : Function0<Unit> {
    /**
     * Used as the default click handler, so the button always has a callable action.
     */
    override fun invoke() {
        // no-op
    }
}
