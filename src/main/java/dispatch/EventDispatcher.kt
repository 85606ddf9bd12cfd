package dispatch

/** [tracking.EventDispatcher], under the name this package's callers use. */
typealias EventDispatcher = tracking.EventDispatcher
