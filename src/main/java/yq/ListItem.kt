package yq

import cell.CellIcon

/** A status row of a list screen: its icon, tinted by its status, and its text. */
data class ListItem(
    val icon: CellIcon,
    val status: Enum<*>,
    val text: String? = null,
) : items.ListItem
