package app.di

import android.content.Context
import com.lehweride2.passengerapp.R
import dialogs.EventDialog

/**
 * Shows a dialog for an event.
 *
 * The dialog's title, message, button, cancelability and callbacks are taken from the event. The
 * event's on-shown callback is invoked right before the dialog is shown.
 *
 * @param c The event containing the dialog's configuration and associated callbacks.
 */
fun Context.showEventDialog(c: ActionDialogEvent) {
  val title: String? = c.titleString
  val message: String? = c.messageString
  // Falls back to the OK label when the event gives no primary action text.
  val button: Int = c.primaryActionRes ?: R.string.dialog_button_ok
  val cancelable = c.isCancelable
  // Wraps the nullable callback so EventDialog always gets a non-null lambda.
  val onShownCallback: () -> Unit = { c.onShownCallback?.invoke() }

  val eventDialog =
      EventDialog(
          context = this,
          title = title,
          titleRes = c.titleRes,
          descriptionRes = c.messageRes,
          description = message,
          button = button,
          buttonAction = { c.positiveAction?.invoke() },
          confirmAction = { c.confirmAction?.invoke() },
          cancelable = cancelable,
          onShownCallback = onShownCallback,
          cancelationAction = { c.dismissAction?.invoke() })
  // Runs before show(); if dialog is null, the callback has still run.
  onShownCallback()
  eventDialog.dialog?.show()
}
