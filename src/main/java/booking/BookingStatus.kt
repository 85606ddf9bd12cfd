package booking

/** Where a booking stands, from the backend's booking states. */
enum class BookingStatus {
    UPCOMING_BOOKING,
    NO_AUTHORISATION,
    REDIRECTING,
    DRIVER_ASSIGNED,
    DRIVER_ARRIVED,
    IN_PROGRESS,
    COMPLETED,
    /** Called off before the ride ended (the history's past bookings). */
    CANCELLED,
    DELIVERED,
    /** Placed as soon as possible and waiting for a driver. */
    REQUESTED,
}
