package analytics

/** The app's analytics sender (tracking.EventDispatcher) under the name this package's callers use. */
typealias EventDispatcher = tracking.EventDispatcher
