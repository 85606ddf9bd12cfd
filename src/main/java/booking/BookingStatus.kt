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
    /** Placed (booked now), waiting for a driver to accept it. */
    SEARCHING_DRIVER;

    companion object {
        // The driver's states under the names the ride tracking (app.bookingmodel.RideStatus) reads them by.
        val AssignedDriver = DRIVER_ASSIGNED
        val DriverArrived = DRIVER_ARRIVED
    }
}
