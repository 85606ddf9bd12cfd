package app.events

import analytics.AnalyticsEvent

/** The booking details' analytics events. */
sealed class EventType(name: String) : AnalyticsEvent(name, "history_details") {
    /** history_details:refreshed, the details are loaded again. */
    object Refresh : EventType("refreshed")
}
