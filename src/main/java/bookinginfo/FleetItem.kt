package bookinginfo

/** A fleet to choose (app.ui.offer.FleetItem) under the name this package's callers use. */
typealias FleetItem = app.ui.offer.FleetItem
