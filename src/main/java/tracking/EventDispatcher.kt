package tracking

import analytics.AnalyticsEvent

/** Sends analytics events. */
interface EventDispatcher {
    fun send(event: AnalyticsEvent)
}
