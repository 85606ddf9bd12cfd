package logging

/**
 * CompositeLogger is a Logger implementation that delegates logging operations
 * to two underlying loggers: a primary logger and a secondary logger.
 */
class CompositeLogger(
    private val primaryLogger: Logger,
    private val secondaryLogger: Logger
) : Logger {

    /**
     * Logs an error message using both the primary and secondary loggers.
     */
    override fun logError(tag: String, message: String, e: Throwable?) {
        // The primary runs first, so if it throws, the secondary never receives the error.
        primaryLogger.logError(tag, message, e)
        secondaryLogger.logError(tag, message, e)
    }

    /**
     * Logs a warning message using both the primary and secondary loggers.
     */
    override fun logWarning(tag: String, message: String, e: Throwable?) {
        // The order matches logError: primary first, then secondary, with the same tag, message
        // and throwable.
        primaryLogger.logWarning(tag, message, e)
        secondaryLogger.logWarning(tag, message, e)
    }

    /**
     * Logs an informational message using only the primary logger.
     */
    override fun logInfo(tag: String, message: String, e: Throwable?) {
        primaryLogger.logInfo(tag, message, e)
    }

    /**
     * Logs a debug message using only the primary logger.
     */
    override fun logDebug(tag: String, message: String, e: Throwable?) {
        primaryLogger.logDebug(tag, message, e)
    }
}
