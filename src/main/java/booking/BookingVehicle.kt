package booking

/** The vehicle a booking asks for, by the name of its type. */
data class BookingVehicle(val vehicleType: String)
