package app.event

/** The one-shot wrapper [common.Event], under the name this package's callers use. */
typealias Event<T> = common.Event<T>
