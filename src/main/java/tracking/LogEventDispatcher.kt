package tracking

import analytics.AnalyticsEvent
import logging.LoggerHolder
import util.TagUtils

/**
 * The app's [EventDispatcher]. There is no analytics service to send events to, so each event is
 * written to the app log (logging.LoggerHolder, info level) as "group:name".
 */
class LogEventDispatcher : EventDispatcher {

    override fun send(event: AnalyticsEvent) {
        LoggerHolder.logInfo(TagUtils.tagOf(this), "${event.group}:${event.name}")
    }
}
