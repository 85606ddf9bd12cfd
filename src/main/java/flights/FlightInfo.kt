package flights

/** The flight of a pickup (flight.FlightInfo) under the name this package's callers use. */
typealias FlightInfo = flight.FlightInfo
