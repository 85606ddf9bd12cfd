package app.location

/** Which end of the trip a place is. */
enum class LocationType {
    PICKUP,
    DESTINATION,
}
