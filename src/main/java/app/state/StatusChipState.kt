package app.state

/** The address button state (app.model.AddressButtonState) under the name this package's callers use. */
typealias StatusChipState = app.model.AddressButtonState
