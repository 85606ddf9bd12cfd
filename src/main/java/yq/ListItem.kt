package yq

import cell.CellIcon

/** A status row of a list screen: its icon, tinted by its status, its text and what a tap on it does. */
data class ListItem(
    val icon: CellIcon,
    val status: Enum<*>,
    val text: String? = null,
    val onClick: () -> Unit = {},
) : items.ListItem
