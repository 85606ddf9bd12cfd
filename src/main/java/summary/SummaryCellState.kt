package summary

import cell.CellModel

/** The fare and payment line of the pre-booking edit. */
data class SummaryCellState(val cell: CellModel)
