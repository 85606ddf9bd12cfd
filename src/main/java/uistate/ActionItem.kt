package uistate

import cells.CellIcon

/** One action of an actions sheet: its text and icon, what a tap does, and its place in the list. */
data class ActionItem(
    val text: String? = null,
    val onClick: (() -> Unit)? = null,
    val icon: CellIcon? = null,
    val position: Int = 0,
)
