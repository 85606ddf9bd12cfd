package dialogs

import android.app.Activity
import android.content.Context
import android.widget.CheckBox
import androidx.annotation.DrawableRes
import androidx.annotation.StringRes
import androidx.appcompat.app.AlertDialog
import com.lehweride2.passengerapp.R

/**
 * Builds the dialog for a dialog event; [dialog] is null when [context] is an activity that is
 * finishing or gone, so there is nothing to show it on.
 *
 * Title and description each come from the text when given, else from the resource. The primary
 * [button] runs [buttonAction] and the optional [secondaryButton] runs [secondaryAction]; either
 * then closes the dialog. [cancelationAction] runs when the dialog is cancelled (back or a tap
 * outside, only when [cancelable]), [confirmAction] once it has gone however it was closed, and
 * [onShownCallback] when it is shown. With [checkBoxRes] the dialog shows a checkbox with that text,
 * and the primary button also hands its state to [checkedAction].
 */
class EventDialog(
    context: Context,
    title: String? = null,
    @StringRes titleRes: Int? = null,
    @StringRes descriptionRes: Int? = null,
    description: String? = null,
    @StringRes button: Int = R.string.dialog_button_ok,
    buttonAction: () -> Unit = {},
    confirmAction: () -> Unit = {},
    cancelable: Boolean = true,
    onShownCallback: () -> Unit = {},
    cancelationAction: () -> Unit = {},
    @StringRes secondaryButton: Int? = null,
    secondaryAction: () -> Unit = {},
    @DrawableRes iconRes: Int? = null,
    @StringRes checkBoxRes: Int? = null,
    checkedAction: (Boolean) -> Unit = {},
) {

    val dialog: AlertDialog? =
        if (context is Activity && (context.isFinishing || context.isDestroyed)) {
            null
        } else {
            AlertDialog.Builder(context).apply {
                iconRes?.let { setIcon(it) }
                when {
                    title != null -> setTitle(title)
                    titleRes != null -> setTitle(titleRes)
                }
                when {
                    description != null -> setMessage(description)
                    descriptionRes != null -> setMessage(descriptionRes)
                }
                val checkBox = checkBoxRes?.let { text -> CheckBox(context).apply { setText(text) }.also { setView(it) } }
                setPositiveButton(button) { _, _ ->
                    buttonAction()
                    checkBox?.let { checkedAction(it.isChecked) }
                }
                secondaryButton?.let { setNegativeButton(it) { _, _ -> secondaryAction() } }
                setCancelable(cancelable)
                setOnCancelListener { cancelationAction() }
                setOnDismissListener { confirmAction() }
            }.create().apply {
                setOnShowListener { onShownCallback() }
            }
        }
}
