package app.driverevents

import analytics.AnalyticsEvent

// The driver details screen's events (app.driverdetails.DriverDetailsViewModel).

/** driver_details:call_selected */
object CallClicked : AnalyticsEvent("call_selected", "driver_details")

/** driver_details:call_requested, the call options open. */
object CallRequested : AnalyticsEvent("call_requested", "driver_details")

/** driver_details:chat_selected */
object ChatClicked : AnalyticsEvent("chat_selected", "driver_details")

/** driver_details:message_selected */
object MessageClicked : AnalyticsEvent("message_selected", "driver_details")

/** driver_details:cancel_selected */
object CancelClicked : AnalyticsEvent("cancel_selected", "driver_details")

/** driver_details:driver_assigned_viewed */
object DriverAssignedViewed : AnalyticsEvent("driver_assigned_viewed", "driver_details")

/** driver_details:driver_arrived_viewed */
object DriverArrivedViewed : AnalyticsEvent("driver_arrived_viewed", "driver_details")

/** driver_details:tip_selected_driver_assigned */
object TipSelectedDriverAssigned : AnalyticsEvent("tip_selected_driver_assigned", "driver_details")

/** driver_details:tip_selected_driver_arrived */
object TipSelectedDriverArrived : AnalyticsEvent("tip_selected_driver_arrived", "driver_details")
