package app.event

/** The app's analytics dispatcher, under the name this package's callers use. */
typealias EventDispatcher = tracking.EventDispatcher
