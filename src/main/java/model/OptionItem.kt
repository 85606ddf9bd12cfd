package model

/** An offer option (app.ui.booking.OptionItem) under the name this package's callers use. */
typealias OptionItem = app.ui.booking.OptionItem
