/*
 * The vehicle list's three analytics events; each passes "vehicle_list" as its second argument.
 */
package bookingevents

import analytics.AnalyticsEvent

// The vehicle list's analytics events.
object ClearOfferEvent : AnalyticsEvent("offer_cleared", "vehicle_list")
object ReloadEvent : AnalyticsEvent("reloaded", "vehicle_list")
object TrackPageEvent : AnalyticsEvent("viewed", "vehicle_list")
