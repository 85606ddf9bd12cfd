package app.analytics

import analytics.AnalyticsEvent
import identity.UserIdentity
import logging.LogContext
import logging.Logger
import logging.LoggerHolder
import monitoring.EventSchema
import tracking.EventDispatcher
import util.TagUtils

/**
 * The app's analytics, and its [EventDispatcher] (tracking.LogEventDispatcher names it). There is no
 * analytics service to send to, so each event, screen, user and error is written to the app log
 * ([log], logging.LoggerHolder by default); an event sent through [send] is tracked as an action,
 * "ACTION group:name".
 */
class LogAnalyticsLogger(private val log: Logger = LoggerHolder) : AnalyticsLogger, EventDispatcher, Logger by log {

    private val tag get() = TagUtils.tagOf(this)

    override fun send(event: AnalyticsEvent) {
        trackEvent(event, System.currentTimeMillis(), EventSchema.Type.ACTION)
    }

    override fun logEvent(type: Long, message: String) {
        log.logInfo(tag, "event $type: $message")
    }

    override fun trackEvent(properties: Any, time: Long, type: EventSchema.Type) {
        log.logInfo(tag, "$type $properties at $time")
    }

    override fun setScreen(message: String, attributes: ScreenAttributes) {
        log.logInfo(tag, "screen $message $attributes")
    }

    override fun setUserId(user: UserIdentity) {
        log.logInfo(tag, "user ${user.id}")
    }

    override fun logError(message: String, context: LogContext, throwable: Throwable) {
        log.logError(tag, "$message $context", throwable)
    }
}
