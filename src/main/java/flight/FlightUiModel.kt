package flight

/** The pre-booking edit's flight line (FlightDetails) under the name BookingScreensKt uses. */
typealias FlightUiModel = FlightDetails
