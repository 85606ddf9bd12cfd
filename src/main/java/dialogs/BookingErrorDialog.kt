package dialogs

import app.di.DialogContent
import com.lehweride2.passengerapp.R

/** The booking could not be read: the dialog's only button, or its dismissal, runs [onDismiss]. */
class BookingErrorDialog(onDismiss: () -> Unit) : DialogContent(
    title = R.string.generic_error_title,
    description = R.string.prebook_generic_error,
    positiveActionRes = R.string.dialog_button_ok,
    positiveAction = onDismiss,
    dismissAction = onDismiss,
)
