package bookingmodel

/** The pre-booking edit's address row (model.CellItem: its field and action) under the name BookingScreensKt uses. */
typealias AddressUiModel = model.CellItem
