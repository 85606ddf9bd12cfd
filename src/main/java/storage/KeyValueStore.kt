package storage

import android.content.SharedPreferences

/**
 * String values kept under keys across app starts. Putting null removes the key.
 */
class KeyValueStore(private val preferences: SharedPreferences) {

    fun put(key: String, value: String?) {
        preferences.edit().apply {
            if (value == null) remove(key) else putString(key, value)
        }.apply()
    }

    fun get(key: String): String? = preferences.getString(key, null)

    companion object {
        /** The signed-in passenger's id (the ID token's subject); its presence is the session. */
        const val LOGGED_IN_USER_ID = "LOGGED_IN_USER_ID"
        /** The session's tokens: AppAuth's AuthState, serialized. */
        const val AUTH_STATE = "AUTH_STATE"
    }
}
