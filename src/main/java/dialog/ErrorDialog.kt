package dialog

import android.content.Context
import app.di.AppDialogEvent
import app.di.DialogEvent
import com.lehweride2.passengerapp.R

/** An error dialog with [title] and [message] (the generic error's texts where they are missing). */
fun buildErrorDialog(message: String?, context: Context, title: String?, onDismiss: (() -> Unit)?): AppDialogEvent =
    ErrorDialogEvent(
        title ?: context.getString(R.string.generic_error_title),
        message ?: context.getString(R.string.generic_error_subtitle),
        onDismiss,
    )

private class ErrorDialogEvent(title: String, message: String, onDismiss: (() -> Unit)?) :
    DialogEvent(title = title, message = message, confirmAction = onDismiss)
