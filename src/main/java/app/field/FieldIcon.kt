package app.field

/** An icon in a field (cell.CellIcon) under the name the payment field takes it. */
typealias FieldIcon = cell.CellIcon
