/*
 * Builds the native pay prompt: an icon, a title, a message and two button labels, all from fixed
 * resources. None of the five callbacks is passed to the base constructor. Each reaches the dialog
 * only through the overridden getters. The names cross over: the No handler is the cancel action,
 * onCancel is the dismiss action, and onDismiss is the confirm action. showEventDialog reads
 * positiveAction, confirmAction, dismissAction and onShownCallback from the event, so these
 * overrides decide which handler each dialog hook runs.
 */
package app.di

import com.lehweride2.passengerapp.R

class NativePayPromptDialogEvent(
    private val positiveAction: (() -> Unit)?,
    private val negativeAction: (() -> Unit)?,
    private val onShownCallback: (() -> Unit)?,
    private val onCancel: (() -> Unit)?,
    private val onDismiss: (() -> Unit)?
) : ActionDialogEvent(
    icon = R.drawable.ic_google_pay_banner,
    titleRes = R.string.google_pay_dialog_title,
    messageRes = R.string.google_pay_dialog_description,
    primaryActionRes = R.string.google_pay_primary_button,
    secondaryActionRes = R.string.google_pay_secondary_button
) {
  /**
   * The cancel action is the negative (No) handler.
   */
  override fun getCancelAction(): (() -> Unit)? = negativeAction

  /**
   * The dismiss action is onCancel. showEventDialog runs it as the dialog's cancelation action.
   */
  override fun getDismissAction(): (() -> Unit)? = onCancel

  /**
   * The confirm action is onDismiss, which the companion fills from onNextStep.
   */
  override fun getConfirmAction(): (() -> Unit)? = onDismiss

  override fun getOnShownCallback(): (() -> Unit)? = onShownCallback

  override fun getPositiveAction(): (() -> Unit)? = positiveAction

  /**
   * All five callbacks take part in equality and in the hash. The icon and the texts are fixed, so
   * they are not compared.
   */
  override fun equals(other: Any?): Boolean {
    if (this === other) return true
    if (other !is NativePayPromptDialogEvent) return false
    if (positiveAction != other.positiveAction) return false
    if (negativeAction != other.negativeAction) return false
    if (onShownCallback != other.onShownCallback) return false
    if (onCancel != other.onCancel) return false
    if (onDismiss != other.onDismiss) return false

    return true
  }

  override fun hashCode(): Int {
    var result = positiveAction?.hashCode() ?: 0
    result = 31 * result + (negativeAction?.hashCode() ?: 0)
    result = 31 * result + (onShownCallback?.hashCode() ?: 0)
    result = 31 * result + (onCancel?.hashCode() ?: 0)
    result = 31 * result + (onDismiss?.hashCode() ?: 0)
    return result
  }

  /**
   * Maps the caller's handler names onto the constructor: onNoHandler becomes negativeAction,
   * onDismissHandler becomes onCancel, and onNextStep becomes onDismiss.
   */
  companion object {
    /** The prompt as the offer sheet builds it: onDismissHandler when cancelled, onNextStep once it has gone. */
    operator fun invoke(
        onYesHandler: (() -> Unit)?,
        onNoHandler: (() -> Unit)?,
        onShownHandler: (() -> Unit)?,
        onDismissHandler: (() -> Unit)?,
        onNextStep: (() -> Unit)?,
    ) = NativePayPromptDialogEvent(
      positiveAction = onYesHandler,
      negativeAction = onNoHandler,
      onShownCallback = onShownHandler,
      onCancel = onDismissHandler,
      onDismiss = onNextStep
    )
  }

  override fun toString(): String =
      "NativePayPromptDialogEvent(positiveAction=$positiveAction, negativeAction=$negativeAction, " +
          "onShownCallback=$onShownCallback, onCancel=$onCancel, onDismiss=$onDismiss)"
}
