package preferences

import android.util.Log
import booking.BookingDraft
import booking.BookingStatus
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

    companion object {
        /** Whether [booking] was called off (by the passenger, the driver or dispatch). */
        fun isCancelled(booking: BookingDraft): Boolean = booking.status == BookingStatus.CANCELLED

        /** Whether a driver has taken [booking]. */
        fun isDriverFound(booking: BookingDraft): Boolean = booking.driverRef != null
    }
}
