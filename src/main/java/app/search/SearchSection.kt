package app.search

import cell.CellModel
import cell.ListHeaderModel

/** A part of the address search's list: a group's header or a row. */
sealed interface SearchSection

/** The header over a group of rows. */
data class HeaderSection(val headerModel: ListHeaderModel) : SearchSection {
    val header: ListHeaderModel get() = headerModel
}

/**
 * A row of the list: its id, its cell and its view type (1 an address, 2 an empty home or work
 * favourite, 3 a new favourite), which [type] names.
 */
data class ItemSection(val id: String, val model: CellModel, val viewType: Int) : SearchSection {
    val type: ItemType get() = ItemType.entries[viewType - 1]
}

/** The kinds of row, in view type order. */
enum class ItemType {
    ADDRESS,
    EMPTY_FAVOURITE,
    NEW_FAVOURITE,
}
