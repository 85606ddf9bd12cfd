package rr

/** [app.di.DialogCallbacks], under the name this package's callers use. */
typealias DialogCallbacks = app.di.DialogCallbacks
