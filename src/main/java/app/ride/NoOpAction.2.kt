package app.ride

/**
 * Fallback click for the dialog button; calling it does nothing.
 */
object NoOpAction : Function0<Unit> {
  override fun invoke() {
    // Intentionally empty - no action needed
  }
}
