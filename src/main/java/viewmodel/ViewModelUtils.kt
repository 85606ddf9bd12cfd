package viewmodel

import analytics.AnalyticsEvent
import tracking.EventDispatcher

/** What the screens' listeners do through their view model. */
object ViewModelUtils {
    /** Sends [event] for the screen of [viewModel] through [dispatcher]. */
    @JvmStatic
    fun execute(viewModel: Any, dispatcher: EventDispatcher, event: AnalyticsEvent) = dispatcher.send(event)
}
