package er

/** The map pin (app.model.PinItem) under the name this package's callers use. */
typealias MapPinState = app.model.PinItem

/** The calendar mark (app.model.CalendarItem) under the name this package's callers use. */
typealias CalendarIconState = app.model.CalendarItem

/** The location row (app.location.LocationSlot) under the name this package's callers use. */
typealias LocationSlot = app.location.LocationSlot
