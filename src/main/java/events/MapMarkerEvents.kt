package events

import analytics.AnalyticsEvent

/** The passenger tapped the pickup's marker on the home map. */
object PickupMarkerClickedEvent : AnalyticsEvent("pickup_marker_selected", "home")

/** The passenger tapped the destination's marker on the home map. */
object DestinationMarkerClickedEvent : AnalyticsEvent("destination_marker_selected", "home")
