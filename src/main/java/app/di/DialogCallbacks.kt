package app.di

/**
 * Click and dismiss hooks; they take no arguments and return nothing.
 */
interface DialogCallbacks {
  fun onPrimaryClick()

  fun onSecondaryClick()

  fun onDismissed()
}
