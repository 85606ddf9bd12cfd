package messaging

import android.app.Application
import messagestore.MessageStore
import tracking.EventDispatcher

/**
 * The messaging service's ride messages (di.ChatModule.provideMessageRepository, service scope): a
 * driving status moves the ride screens on, a stopped trip ends the ride. The messaging service is
 * not part of the app yet, so nothing makes it.
 */
class MessageRepository(
    val application: Application,
    val onDrivingStatusChanged: suspend () -> Unit,
    val onTripStopped: suspend () -> Unit,
    val store: MessageStore,
    val dispatcher: EventDispatcher,
)
