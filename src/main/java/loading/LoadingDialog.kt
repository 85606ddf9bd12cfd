package loading

import android.app.Activity
import android.app.Dialog
import android.content.Context
import android.view.Gravity
import android.widget.LinearLayout
import android.widget.ProgressBar
import android.widget.TextView
import androidx.annotation.StringRes

/**
 * The loader a screen shows over itself while its task runs, driven by the loader events of its
 * view model: [bind] takes the event's text, [showMessage] shows the loader with it, and
 * [showLoading], which the generic loader event calls once the task has ended, takes it down.
 * Cancelling the loader (back) runs [dismissAction]. Nothing is shown when [context] is null or
 * an activity that is finishing.
 */
class LoadingDialog(private val context: Context?) {

    /** Runs when the passenger cancels the loader. */
    @JvmField
    var dismissAction: (() -> Unit)? = null

    private var text: CharSequence? = null

    private var dialog: Dialog? = null

    private var label: TextView? = null

    /** Takes the text to show: [message] when given, else the resource [titleResId]. */
    fun bind(@StringRes titleResId: Int?, message: String?) {
        text = message ?: titleResId?.let { context?.getString(it) }
    }

    /** Shows the loader, with the bound text beside its spinner. */
    fun showMessage() {
        val context = context ?: return
        if (context is Activity && (context.isFinishing || context.isDestroyed)) return
        val loader = dialog ?: Dialog(context).also { created ->
            created.setContentView(LinearLayout(context).apply {
                gravity = Gravity.CENTER_VERTICAL
                val padding = (24 * context.resources.displayMetrics.density).toInt()
                setPadding(padding, padding, padding, padding)
                addView(ProgressBar(context))
                addView(TextView(context).apply { setPadding(padding, 0, 0, 0) }.also { label = it })
            })
            created.setOnCancelListener { dismissAction?.invoke() }
            dialog = created
        }
        label?.text = text
        loader.show()
    }

    /** The task has ended: takes the loader down. */
    fun showLoading() {
        dialog?.dismiss()
    }
}
