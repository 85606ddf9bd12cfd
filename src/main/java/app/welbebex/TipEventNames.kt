package app.welbebex

import analytics.AnalyticsEvent
import tracking.EventDispatcher

/** Sends [event], as the in-ride tip names it. */
fun EventDispatcher.track(event: AnalyticsEvent) = send(event)
