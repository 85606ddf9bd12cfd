package base

import analytics.AnalyticsEvent
import tracking.EventDispatcher

/** Sends a screen's analytics events. */
object EventHelper {
    fun track(viewModel: BaseViewModel, dispatcher: EventDispatcher, event: AnalyticsEvent) = viewModel.track(dispatcher, event)
}
