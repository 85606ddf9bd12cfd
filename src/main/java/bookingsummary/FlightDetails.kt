package bookingsummary

/** The flight of a booking summary as shown, and how to remove it (no remove action when null). */
data class FlightDetails(
    val flightAndAirline: String? = null,
    val arrivalTime: String? = null,
    val terminal: String? = null,
    val onRemoveFlightClick: (() -> Unit)? = null,
)
