/*
 * Extends Logger with analytics calls for numbered and schema-typed events, screen names with
 * attributes, the current user, and errors with context.
 */
package app.analytics

import identity.UserIdentity
import logging.LogContext
import logging.Logger
import monitoring.EventSchema

interface AnalyticsLogger : Logger {
    fun logEvent(type: Long, message: String)
    fun trackEvent(properties: Any, time: Long, type: EventSchema.Type)
    fun setScreen(message: String, attributes: ScreenAttributes)
    fun setUserId(user: UserIdentity)
    fun logError(message: String, context: LogContext, throwable: Throwable)
}
