package events

import analytics.AnalyticsEvent

// The driver search screen's events (elnovia.SearchDriverViewModel).

/** ride:cancel_ride_selected, the passenger asks to cancel while a driver is searched for. */
object CancelRideEvent : AnalyticsEvent("cancel_ride_selected", "ride")

/** ride:call_driver_selected */
object CallDriverEvent : AnalyticsEvent("call_driver_selected", "ride")

/** ride:share_selected */
object ShareEvent : AnalyticsEvent("share_selected", "ride")

/** ride:fetch_fare_failed, the fare quote could not be loaded. */
object FetchFareEvent : AnalyticsEvent("fetch_fare_failed", "ride")

/** ride:back_selected */
object BackEvent : AnalyticsEvent("back_selected", "ride")
