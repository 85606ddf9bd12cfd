package cells

/** The shared cell icon (cell.CellIcon) under the name this package's callers use. */
typealias CellIcon = cell.CellIcon
