package app.analytics

import analytics.AnalyticsEvent

/** The passenger chose to enter the destination on the pickup screen. */
object DestinationSelectedEvent : AnalyticsEvent("destination_selected", "pickup")
