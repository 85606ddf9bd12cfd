package dialogs

import android.app.Activity
import android.content.Context
import androidx.annotation.DrawableRes
import androidx.annotation.StringRes
import androidx.appcompat.app.AlertDialog

/**
 * Asks the passenger to confirm an action: a title, a message, the confirming button running
 * [onConfirm] and the cancelling button running [onCancel]; each text as a string or a resource.
 * [onShown] runs when it shows and [onDismiss] once it has gone. Nothing shows without a context.
 */
class ConfirmationDialog(
    context: Context?,
    title: String? = null,
    @StringRes titleRes: Int? = null,
    message: String? = null,
    @StringRes messageRes: Int? = null,
    confirmText: String? = null,
    @StringRes confirmRes: Int? = null,
    onConfirm: (() -> Unit)? = null,
    cancelText: String? = null,
    @StringRes cancelRes: Int? = null,
    onCancel: (() -> Unit)? = null,
    onShown: (() -> Unit)? = null,
    onDismiss: (() -> Unit)? = null,
    @DrawableRes iconRes: Int? = null,
) {
    /** The call with its defaults marked in [mask]; the positions it marks are given as null. */
    constructor(
        context: Context?, title: String?, titleRes: Int?, message: String?, messageRes: Int?,
        confirmText: String?, confirmRes: Int?, onConfirm: (() -> Unit)?, cancelText: String?, cancelRes: Int?,
        onCancel: (() -> Unit)?, onShown: (() -> Unit)?, onDismiss: (() -> Unit)?, iconRes: Int?,
        @Suppress("UNUSED_PARAMETER") mask: Int,
    ) : this(context, title, titleRes, message, messageRes, confirmText, confirmRes, onConfirm, cancelText, cancelRes, onCancel, onShown, onDismiss, iconRes)

    private val dialog: AlertDialog? =
        if (context == null || (context is Activity && (context.isFinishing || context.isDestroyed))) {
            null
        } else {
            AlertDialog.Builder(context).apply {
                iconRes?.let { setIcon(it) }
                (title ?: titleRes?.let(context::getString))?.let { setTitle(it) }
                (message ?: messageRes?.let(context::getString))?.let { setMessage(it) }
                (confirmText ?: confirmRes?.let(context::getString))?.let { setPositiveButton(it) { _, _ -> onConfirm?.invoke() } }
                (cancelText ?: cancelRes?.let(context::getString))?.let { setNegativeButton(it) { _, _ -> onCancel?.invoke() } }
                setOnDismissListener { onDismiss?.invoke() }
            }.create().apply {
                setOnShowListener { onShown?.invoke() }
            }
        }

    fun show() {
        dialog?.show()
    }
}
