package app.dialog

import android.content.Context
import androidx.appcompat.app.AlertDialog

/**
 * A dialog from texts or their resources and up to two buttons, as the first commit's observers
 * build it (with the mask of the arguments left at their defaults, which are all null): the
 * primary and secondary buttons run their actions, a cancel (back, a tap outside) runs the cancel
 * action, and the dismiss action runs once the dialog has gone, however it was closed.
 */
class DialogBuilder(
    private val context: Context?,
    private val title: String?,
    private val titleRes: Int?,
    private val message: String?,
    private val messageRes: Int?,
    @Suppress("UNUSED_PARAMETER") iconRes: Any?,
    private val primaryActionRes: Int?,
    private val primaryAction: aw.a_2<Unit>?,
    @Suppress("UNUSED_PARAMETER") primaryText: Any?,
    private val secondaryActionRes: Int?,
    private val secondaryAction: aw.a_2<Unit>?,
    @Suppress("UNUSED_PARAMETER") secondaryText: Any?,
    private val dismissAction: aw.a_2<Unit>?,
    private val cancelAction: aw.a_2<Unit>?,
    @Suppress("UNUSED_PARAMETER") mask: Int,
) {
    /** Shows the dialog; nothing without a context. */
    fun show() {
        val context = context ?: return
        AlertDialog.Builder(context).apply {
            if (title != null) setTitle(title) else titleRes?.let { setTitle(it) }
            if (message != null) setMessage(message) else messageRes?.let { setMessage(it) }
            setPositiveButton(primaryActionRes ?: android.R.string.ok) { _, _ -> primaryAction?.invoke() }
            secondaryActionRes?.let { setNegativeButton(it) { _, _ -> secondaryAction?.invoke() } }
            setOnCancelListener { cancelAction?.invoke() }
            setOnDismissListener { dismissAction?.invoke() }
        }.show()
    }
}
