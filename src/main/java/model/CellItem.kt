package model

import cell.CellIcon
import cell.CellModel

/**
 * A row of a list: a cell and the kind of row it is drawn as, or a form field with an action icon
 * beside it. The row's cell is also read as [detail]; its kind is also named cellType.
 */
data class CellItem(
    val model: CellModel = CellModel(),
    val itemType: Int = 0,
    val field: EmailFormState? = null,
    val action: CellIcon? = null,
) {
    constructor(model: CellModel, cellType: Int) : this(model, cellType, null, null)

    val detail: CellModel get() = model
}
