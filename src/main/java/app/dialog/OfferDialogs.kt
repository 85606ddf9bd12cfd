package app.dialog

import app.di.DialogContent
import com.lehweride2.passengerapp.R

// The dialogs of the offer sheet.

/** Something went wrong; nothing to do but close it. */
class GenericErrorDialog : DialogContent(
    title = R.string.generic_error_title,
    description = R.string.generic_error_subtitle
)

/** The session has ended; the passenger must sign in again. */
object SessionExpiredDialog : DialogContent(
    title = R.string.session_expired_dialog_title,
    description = R.string.session_expired_dialog_description
)

/** Asked once before booking when the backend says so: book anyway ([primary]) or not ([secondary]). */
class BookingWarningDialog(
    primary: () -> Unit,
    secondary: () -> Unit,
    dismiss: () -> Unit,
) : DialogContent(
    title = R.string.booking_warning_dialog_title,
    description = R.string.booking_warning_dialog_description,
    positiveActionRes = R.string.booking_warning_dialog_book,
    negativeActionRes = R.string.dialog_button_cancel,
    positiveAction = primary,
    negativeAction = secondary,
    dismissAction = dismiss
)

/** No fleet serves the route: try again ([retry]) or leave the offer sheet ([close]). */
class FleetsUnavailableDialog(retry: () -> Unit, close: (() -> Unit)?) : DialogContent(
    title = R.string.fleets_unavailable_dialog_title,
    description = R.string.fleets_unavailable_dialog_description,
    positiveActionRes = R.string.fleets_unavailable_dialog_retry,
    negativeActionRes = R.string.dialog_button_cancel,
    positiveAction = retry,
    negativeAction = close
)

/** The payment was refused; [action] lets the passenger choose another payment method. */
class PaymentFailedDialog(action: () -> Unit) : DialogContent(
    title = R.string.payment_failed_dialog_title,
    description = R.string.payment_failed_dialog_description,
    positiveActionRes = R.string.payment_dialog_choose_method,
    positiveAction = action
)

/** The booking needs a payment method; [action] lets the passenger choose one. */
class PaymentRequiredDialog(action: () -> Unit) : DialogContent(
    title = R.string.payment_required_dialog_title,
    description = R.string.payment_required_dialog_description,
    positiveActionRes = R.string.payment_dialog_choose_method,
    positiveAction = action
)
