package app.booking.state

/** The pre-booking edit's address row (model.CellItem) under the name ChatContentAction uses. */
typealias InputState = model.CellItem
