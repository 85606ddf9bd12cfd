package base

import analytics.AnalyticsEvent
import tracking.EventDispatcher

/** Sends a view model's analytics events. */
object EventTracking {
    fun trackEvent(viewModel: BaseViewModel, dispatcher: EventDispatcher, event: AnalyticsEvent) =
        viewModel.track(dispatcher, event)
}
