package menu

import cell.CellIcon
import toolbar.SwitchState

/**
 * An entry of the side menu: its icon and title, the menu's switch as the entry shows it, whether
 * it is disabled (shown, but takes no taps) and what a tap does.
 */
data class MenuItem(
    val cellIcon: CellIcon? = null,
    val title: String,
    var switchState: SwitchState = SwitchState(false),
    val disabled: Boolean = false,
    val onClick: () -> Unit = {},
)
