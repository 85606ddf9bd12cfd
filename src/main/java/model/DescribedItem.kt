package model

/** A list cell (cell.CellModel), which carries its description for accessibility, under the name this package's callers use. */
typealias DescribedItem = cell.CellModel
