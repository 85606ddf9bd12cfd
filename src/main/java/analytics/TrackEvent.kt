package analytics

import base.BaseViewModel
import base.track

/** Sends [event] for [viewModel] through [tracker]. */
fun trackEvent(viewModel: BaseViewModel, tracker: EventDispatcher, event: AnalyticsEvent) = viewModel.track(tracker, event)
