package app.dependency

/** The external component a ride screen's optional card shows (app.component.ExternalComponent) under the name this package's callers use. */
typealias CardModel = app.component.ExternalComponent
