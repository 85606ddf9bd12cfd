package app.notice

import android.graphics.drawable.Drawable
import app.model.PaymentMethod2
import cell.CellModel

/**
 * A notice card: its cell, whether it is selected, and an optional picture drawn with it.
 * Renderers read the cell as [item].
 */
data class NoticeState(
    val cell: CellModel,
    val selected: Boolean = false,
    val drawable: Drawable? = null,
) : PaymentMethod2 {
    constructor(cellModel: CellModel, selected: Boolean) : this(cellModel, selected, null)

    val item: CellModel get() = cell
}
