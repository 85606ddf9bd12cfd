package app.cell

/** The shared toolbar end action (toolbar.ToolbarAction) under the name this package's callers use. */
typealias CellLabel = toolbar.ToolbarAction
