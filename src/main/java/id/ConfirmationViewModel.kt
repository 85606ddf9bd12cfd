package id

import android.app.Application
import base.BaseViewModel
import tracking.EventDispatcher
import validation.CodeValidator

/**
 * A booking's confirmation, as app.module.ServiceModuleI makes it with the booking host's navigator:
 * leaving it goes on ([onDismissed], the navigator's onBookingConfirmationDismissed). No screen of the
 * tree shows it (a placed pre-booking's confirmation is its edit, app.prebooking), so nothing makes it.
 */
class ConfirmationViewModel(
    application: Application,
    val onDismissed: suspend () -> Unit,
    val codeValidator: CodeValidator,
    val eventDispatcher: EventDispatcher,
) : BaseViewModel(application)
