package app.models

/** The shared toolbar state (model.ToolbarState) under the name this package's callers use. */
typealias ToolbarState = model.ToolbarState
