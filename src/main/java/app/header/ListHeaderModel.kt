package app.header

/** The shared list header model (cell.ListHeaderModel) under the name this package's callers use. */
typealias ListHeaderModel = cell.ListHeaderModel
