package app.addresses

/** A ride as a list row shows it (app.trip.AddressDetails), under the name this package's callers use. */
typealias AddressDetails = app.trip.AddressDetails
