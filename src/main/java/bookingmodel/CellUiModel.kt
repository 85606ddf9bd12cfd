package bookingmodel

/** The shared form field state (model.EmailFormState) under the name BookingScreensKt uses. */
typealias CellUiModel = model.EmailFormState
