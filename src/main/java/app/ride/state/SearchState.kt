package app.ride.state

/** The search field's state (app.model.TripState, an address field) under the name this package's callers use. */
typealias SearchState = app.model.TripState
