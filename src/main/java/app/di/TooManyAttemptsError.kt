/*
 * Builds the dialog event for too many attempts, with a fixed title and message. The optional
 * onDismiss is the confirm action, given both to the base constructor and through
 * getConfirmAction.
 */
package app.di

import com.lehweride2.passengerapp.R

class TooManyAttemptsError(
    private val onDismiss: (() -> Unit)? = null
) : ActionDialogEvent(
    titleRes = R.string.error_loginSignUp_too_many_attempts_title,
    messageRes = R.string.error_loginSignUp_too_many_attempts_message,
    confirmAction = onDismiss,
) {
  override fun getConfirmAction(): (() -> Unit)? = onDismiss

  override fun equals(other: Any?): Boolean {
    if (this === other) return true
    if (other !is TooManyAttemptsError) return false
    // Only onDismiss is compared, since the texts never differ between instances.
    if (onDismiss != other.onDismiss) return false

    return true
  }

  override fun hashCode(): Int = onDismiss?.hashCode() ?: 0

  override fun toString(): String = "TooManyAttemptsError(onDismiss=$onDismiss)"
}
