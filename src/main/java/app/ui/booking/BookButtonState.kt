package app.ui.booking

/** The offer sheet's book button (components.ButtonState, with the pickup time as its subtitle when pre-booking). */
typealias BookButtonState = components.ButtonState
