package history.upcoming

import analytics.AnalyticsEvent
import tracking.EventDispatcher

/** Sends [event], under the name this package's view models call it by. */
internal fun EventDispatcher.dispatch(event: AnalyticsEvent) = send(event)
