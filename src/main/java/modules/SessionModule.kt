package modules

import android.content.Context
import session.SessionSource
import session.StoredSessionSource
import storage.KeyValueStore

/**
 * The passenger's session, kept in the app's preferences.
 */
class SessionModule {
    fun keyValueStore(context: Context) = KeyValueStore(context.getSharedPreferences("session", Context.MODE_PRIVATE))

    fun sessionSource(store: KeyValueStore): SessionSource = StoredSessionSource(store)
}
