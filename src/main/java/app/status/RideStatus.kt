package app.status

/** Where a ride stands, as a row of the ride list shows it. */
enum class RideStatus {
    PENDING_ASSIGMENT,
    PICKUP_IN_PROGRESS,
    WAITING_PICKUP,
    PASSENGER_ABSENT,
    ON_BOARD,
    PENDING_ACKNOWLEDGE,
}
