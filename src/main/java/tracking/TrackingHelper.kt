package tracking

import analytics.AnalyticsEvent

/** Sends a screen's analytics events. */
object TrackingHelper {
    /** Sends [event] for the screen of [viewModel] through [dispatcher]. */
    fun track(viewModel: Any, dispatcher: EventDispatcher, event: AnalyticsEvent) = dispatcher.send(event)
}
