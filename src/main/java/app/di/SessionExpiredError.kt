/*
 * Builds the dialog event for expired credentials, with a fixed title and message. onDismiss goes
 * to the base constructor as the confirm action and is also returned by getConfirmAction.
 * onShownCallback reaches the dialog only through its getter override.
 */
package app.di

import com.lehweride2.passengerapp.R

class SessionExpiredError(
    private val onShownCallback: (() -> Unit)? = null,
    private val onDismiss: (() -> Unit)? = null
) : ActionDialogEvent(
    titleRes = R.string.error_loginSignUp_credential_expired_title,
    messageRes = R.string.error_loginSignUp_credential_expired_message,
    confirmAction = onDismiss
) {
  /**
   * showEventDialog invokes this callback just before it shows the dialog.
   */
  override fun getOnShownCallback(): (() -> Unit)? = onShownCallback

  override fun getConfirmAction(): (() -> Unit)? = onDismiss

  /**
   * Both callbacks count for equality and the hash; the texts are fixed.
   */
  override fun equals(other: Any?): Boolean {
    if (this === other) return true
    if (other !is SessionExpiredError) return false
    if (onShownCallback != other.onShownCallback) return false
    if (onDismiss != other.onDismiss) return false

    return true
  }

  override fun hashCode(): Int {
    var result = onShownCallback?.hashCode() ?: 0
    result = 31 * result + (onDismiss?.hashCode() ?: 0)
    return result
  }

  override fun toString(): String =
      "SessionExpiredError(onShownCallback=$onShownCallback, onDismiss=$onDismiss)"
}
