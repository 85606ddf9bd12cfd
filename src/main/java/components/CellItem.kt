package components

/** The shared list row (model.CellItem) under the name this package's callers use. */
typealias CellItem = model.CellItem
