package toolbar

/**
 * The button at the start of a host's toolbar away from its root screen: its icon with its label,
 * whether it closes rather than goes back, its action, and an optional tint.
 */
data class ToolbarNavigationButton(
    val icon: ToolbarIcon,
    val isClose: Boolean,
    val onClick: () -> Unit,
    val tint: Int?,
)
