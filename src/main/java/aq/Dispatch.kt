package aq

import analytics.AnalyticsEvent
import tracking.EventDispatcher

/** Sends [event] through [dispatcher]. */
fun dispatch(dispatcher: EventDispatcher, event: AnalyticsEvent) = dispatcher.send(event)
