package messaging

import android.app.Application
import exporting.NotificationSource
import tracking.EventDispatcher

/**
 * The messaging service's notifications (di.InvoiceModule.provideInboxRepository, service scope): a
 * change of the ride shown moves the ride screens on. The messaging service is not part of the app
 * yet, so nothing makes it.
 */
class InboxRepository(
    val application: Application,
    val onDisplayInstanceChanged: suspend () -> Unit,
    val notifications: NotificationSource,
    val dispatcher: EventDispatcher,
)
