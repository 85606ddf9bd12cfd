package analytics

/** history:upcoming_booking_selected, the passenger opens one of the upcoming bookings. */
object UpcomingBookingSelectedEvent : AnalyticsEvent("upcoming_booking_selected", "history")

/** history:upcoming_bookings_refreshed, the upcoming bookings are loaded again. */
object UpcomingBookingsRefreshedEvent : AnalyticsEvent("upcoming_bookings_refreshed", "history")
