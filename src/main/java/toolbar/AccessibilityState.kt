package toolbar

/** The accessibility entry of a menu: its title and icon, its action and its switch. */
data class AccessibilityState(
    val title: ToolbarTitle,
    val onClick: () -> Unit = {},
    val switchState: SwitchState = SwitchState(false),
)
