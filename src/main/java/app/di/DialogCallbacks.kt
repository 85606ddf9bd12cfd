package app.di

/**
 * Click and dismiss hooks; they take no arguments and return nothing.
 */
interface DialogCallbacks {
  fun onPrimaryClick()

  fun onSecondaryClick()

  fun onDismissed()

  /** The hook that a dialog's event stands for. */
  enum class Event {
    PRIMARY_CLICK,
    SECONDARY_CLICK,
    DISMISSED
  }
}
