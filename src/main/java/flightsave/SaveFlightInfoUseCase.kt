package flightsave

/** Puts a flight on a booking (saveflight.SaveFlightInfoUseCase) under the name this package's callers use. */
typealias SaveFlightInfoUseCase = saveflight.SaveFlightInfoUseCase
