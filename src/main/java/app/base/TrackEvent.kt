package app.base

import analytics.AnalyticsEvent
import base.BaseViewModel
import base.track
import tracking.EventDispatcher

/** Sends [event] through [tracker]. */
fun BaseViewModel.trackEvent(tracker: EventDispatcher, event: AnalyticsEvent) = track(tracker, event)
