package app.location

import androidx.compose.ui.graphics.Color
import cell.CellIcon

/**
 * A row about a place: an optional leading icon and its tint, a title and a subtitle, an optional
 * trailing icon, and the action at the row's end.
 */
data class LocationSlot(
    val title: String? = null,
    val subtitle: String? = null,
    val leading: CellIcon? = null,
    val leadingStyle: Color = Color.Unspecified,
    val trailing: CellIcon? = null,
    val onAction: (() -> Unit)? = null,
)
