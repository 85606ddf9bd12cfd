package app.errors

import android.content.Context
import app.di.DialogContent
import app.dialog.DialogSpec
import com.lehweride2.passengerapp.R

/**
 * An error dialog that shows [message] (the generic error's text when there is none) under [title]
 * (the generic error's title when there is none); [action] runs once it has gone.
 */
fun createErrorDialog(message: String?, context: Context, title: String?, action: () -> Unit): DialogSpec =
    ErrorDialog(
        message ?: context.getString(R.string.generic_error_subtitle),
        title ?: context.getString(R.string.generic_error_title),
        action
    )

private class ErrorDialog(message: String, override val titleString: String?, action: () -> Unit) :
    DialogContent(input = message) {
    override val confirmAction: (() -> Unit)? = action
}
