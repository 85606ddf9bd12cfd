package bookingmodel

/** The shared toolbar state (model.ToolbarState) under the name BookingScreensKt uses. */
typealias ToolbarUiModel = model.ToolbarState
