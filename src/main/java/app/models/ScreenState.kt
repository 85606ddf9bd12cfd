package app.models

/** The screen text with a link (uistate.ScreenState) under the name this package's callers use. */
typealias ScreenState = uistate.ScreenState
