package app.cell

/** The shared cell model (cell.CellModel) under the name this package's callers use. */
typealias CellModel = cell.CellModel
