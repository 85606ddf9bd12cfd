package logging

/**
 * Logger interface for logging messages to various log levels.
 */
interface Logger {
    /**
     * e defaults to null, so callers may log without a throwable.
     */
    fun logError(tag: String, message: String, e: Throwable? = null)
    fun logWarning(tag: String, message: String, e: Throwable? = null)
    fun logInfo(tag: String, message: String, e: Throwable? = null)
    fun logDebug(tag: String, message: String, e: Throwable? = null)

    companion object {
        /** Logs [message] at debug level through the app's logger. */
        fun d(tag: String, message: String, e: Throwable? = null) = LoggerHolder.logDebug(tag, message, e)
    }
}
