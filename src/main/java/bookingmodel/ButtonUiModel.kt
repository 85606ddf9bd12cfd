package bookingmodel

/** The shared button state (components.ButtonState) under the name BookingScreensKt uses. */
typealias ButtonUiModel = components.ButtonState
