/*
 * Builds the dialog event for a corporation that does not exist, with a fixed title and message.
 * The optional onDismiss goes to the base constructor as the confirm action and is returned again
 * by getConfirmAction.
 */
package app.di

import com.lehweride2.passengerapp.R

class CorporationDoesNotExistError(
    private val onDismiss: (() -> Unit)? = null
) : ActionDialogEvent(
    titleRes = R.string.error_loginSignUp_corporation_does_not_exist_title,
    messageRes = R.string.error_loginSignUp_corporation_does_not_exist_message,
    confirmAction = onDismiss,
) {
  override fun getConfirmAction(): (() -> Unit)? = onDismiss

  override fun equals(other: Any?): Boolean {
    if (this === other) return true
    if (other !is CorporationDoesNotExistError) return false
    // Only the callback is compared; the texts are the same for every instance.
    if (onDismiss != other.onDismiss) return false

    return true
  }

  override fun hashCode(): Int = onDismiss?.hashCode() ?: 0

  override fun toString(): String = "CorporationDoesNotExistError(onDismiss=$onDismiss)"
}
