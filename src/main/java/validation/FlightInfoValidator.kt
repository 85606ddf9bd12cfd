package validation

import flight.FlightInfo

/** A flight can be saved once it names its flight number. */
class FlightInfoValidator {
    fun isValid(info: FlightInfo?): Boolean = !info?.flightNumber.isNullOrBlank()
}
