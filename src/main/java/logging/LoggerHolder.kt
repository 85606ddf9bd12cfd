package logging

import preferences.PreferencesProvider

/**
 * Application-wide logging facade. Its companion forwards every call to a
 * [CompositeLogger] over a [PreferencesProvider] and an [AndroidLogger].
 */
class LoggerHolder {

    /**
     * The companion implements Logger itself, so LoggerHolder can be passed wherever a Logger is
     * expected.
     */
    companion object : Logger {
        val facade: Logger get() = this // this companion, as the Logger to call

        /**
         * This is created once with the companion. PreferencesProvider receives every level, and
         * AndroidLogger gets only errors and warnings.
         */
        private val defaultLogger: Logger = CompositeLogger(
            primaryLogger = PreferencesProvider(),
            secondaryLogger = AndroidLogger()
        )

        override fun logError(tag: String, message: String, e: Throwable?) {
            defaultLogger.logError(tag, message, e)
        }

        override fun logWarning(tag: String, message: String, e: Throwable?) {
            defaultLogger.logWarning(tag, message, e)
        }

        override fun logInfo(tag: String, message: String, e: Throwable?) {
            defaultLogger.logInfo(tag, message, e)
        }

        override fun logDebug(tag: String, message: String, e: Throwable?) {
            defaultLogger.logDebug(tag, message, e)
        }

        // The levels under the names Google Pay's data source logs by.
        fun debug(tag: String, message: String) = logDebug(tag, message)

        fun warning(tag: String, message: String, e: Throwable? = null) = logWarning(tag, message, e)

        fun error(tag: String, message: String, e: Throwable? = null) = logError(tag, message, e)
    }
}
