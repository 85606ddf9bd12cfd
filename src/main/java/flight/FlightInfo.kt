package flight

import java.io.Serializable
import java.time.ZonedDateTime

/** The flight the passenger is picked up from; every part is optional. */
data class FlightInfo(
    val flightNumber: String? = null,
    val airlineName: String? = null,
    val arrivalTime: ZonedDateTime? = null,
    val terminal: String? = null,
) : Serializable
