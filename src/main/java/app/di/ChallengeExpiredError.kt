/*
 * Builds the dialog event for an expired challenge, with a fixed title and message. The caller's
 * onDismiss is passed to the base constructor as the confirm action and is also returned by
 * getConfirmAction.
 */
package app.di

import com.lehweride2.passengerapp.R

class ChallengeExpiredError(
  private val onDismiss: (() -> Unit)? = null
) : ActionDialogEvent(
    titleRes = R.string.error_loginSignUp_challenge_expired_title,
    messageRes = R.string.error_loginSignUp_challenge_expired_message,
    confirmAction = onDismiss
) {
  override fun getConfirmAction(): (() -> Unit)? = onDismiss

  override fun equals(other: Any?): Boolean {
    if (this === other) return true
    if (other !is ChallengeExpiredError) return false
    // Equality rests on onDismiss alone, because every instance has the same title and message.
    if (onDismiss != other.onDismiss) return false

    return true
  }

  override fun hashCode(): Int = onDismiss?.hashCode() ?: 0

  override fun toString(): String = "ChallengeExpiredError(onDismiss=$onDismiss)"
}
