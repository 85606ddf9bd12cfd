package preferences

import android.util.Log
import logging.Logger

/**
 * The app's primary logger (see logging.LoggerHolder): writes every level to Logcat under the
 * caller's tag.
 */
class PreferencesProvider : Logger {

    override fun logError(tag: String, message: String, e: Throwable?) {
        Log.e(tag, message, e)
    }

    override fun logWarning(tag: String, message: String, e: Throwable?) {
        Log.w(tag, message, e)
    }

    override fun logInfo(tag: String, message: String, e: Throwable?) {
        Log.i(tag, message, e)
    }

    override fun logDebug(tag: String, message: String, e: Throwable?) {
        Log.d(tag, message, e)
    }
}
