package content

/** The map pin (app.model.PinItem) under the name this package's callers use. */
typealias MapPinContent = app.model.PinItem

/** The calendar mark (app.model.CalendarItem) under the name this package's callers use. */
typealias CalendarContent = app.model.CalendarItem
