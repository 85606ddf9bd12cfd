package app.cell

/** The shared cell model (cell.CellModel), as the cells' text reads its title and subtitle. */
typealias CellTextModel = cell.CellModel
