package app.state

/** The address field state (app.model.TripState) under the name this package's callers use. */
typealias TextFieldState = app.model.TripState
