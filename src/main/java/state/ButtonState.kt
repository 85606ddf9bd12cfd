package state

/** The shared button state (components.ButtonState) under the name this package's callers use. */
typealias ButtonState = components.ButtonState
