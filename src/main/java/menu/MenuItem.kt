package menu

import cell.CellIcon
import toolbar.SwitchState

/**
 * An entry of a menu: its icon and title, the menu's switch as the entry shows it, whether
 * it is disabled (shown, but takes no taps) and what a tap does. The tip menus' choices (drawn by
 * the custom tip form as app.action.ActionItem) also give a [subtitle] beside the title, whether
 * the choice is [selected] and the kind of row it is drawn as ([viewType]).
 */
data class MenuItem(
    val cellIcon: CellIcon? = null,
    val title: String,
    var switchState: SwitchState = SwitchState(false),
    val disabled: Boolean = false,
    val onClick: () -> Unit = {},
    val subtitle: String = "",
    val enabled: Boolean = true,
    val selected: Boolean = false,
    val viewType: Int = 0,
) {
    /** A tip menu's choice: [action] is what choosing it does. */
    constructor(
        title: String,
        subtitle: String = "",
        enabled: Boolean = true,
        selected: Boolean = false,
        action: () -> Unit = {},
        viewType: Int = 0,
    ) : this(null, title, SwitchState(false), false, action, subtitle, enabled, selected, viewType)

    // The same parts under the names the custom tip form reads them by.
    val isSelected: Boolean get() = selected

    val isEnabled: Boolean get() = enabled && !disabled
}
