package items

import cell.ListHeaderModel

/** A section header row of a list. */
data class HeaderItem(val model: ListHeaderModel) : ListItem
