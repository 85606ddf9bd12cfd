package app.ride

// class: NoOpAction
// superClasses: [kotlin/jvm/functions/Function0<kotlin/Unit>]
internal object NoOpAction: () -> Unit {
  /**
   * Does nothing; passed where a dismiss callback is required.
   */
  override fun invoke(): Unit {
  }
}
