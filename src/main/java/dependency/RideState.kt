package dependency

/** The map marker (app.model.MapMarker) under the name this package's callers use. */
typealias RideState = app.model.MapMarker
