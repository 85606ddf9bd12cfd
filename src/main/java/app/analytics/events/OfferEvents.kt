/*
 * Declares the offer sheet's analytics events as singletons, each with its name and the group
 * offer.
 */
package app.analytics.events

import analytics.AnalyticsEvent

// The offer sheet's analytics events.
object BookRideClicked : AnalyticsEvent("book_ride_clicked", "offer")
object PreBookRideClicked : AnalyticsEvent("pre_book_ride_clicked", "offer")
object FleetChanged : AnalyticsEvent("fleet_changed", "offer")
object OfferEtaRequested : AnalyticsEvent("eta_requested", "offer")
object OfferScreenRefreshed : AnalyticsEvent("screen_refreshed", "offer")
object PartnerFleetMessageShown : AnalyticsEvent("partner_fleet_message_shown", "offer")
/**
 * As with ScheduleDeliveryScreenEvent, the name comes first and the group second.
 */
object SurgePricingShown : AnalyticsEvent("surge_pricing_shown", "offer")
