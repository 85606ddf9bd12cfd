package model

import androidx.compose.ui.graphics.Color
import cell.CellIcon
import toolbar.ToolbarAction

/**
 * A screen's toolbar: title and subtitle, the navigation icon at its start, the action at its end,
 * a description for accessibility and an optional background colour.
 *
 * The view models name the navigation icon in several ways (leftIcon, leftItem, navBarIcon,
 * navIconState, navIcon, iconLeft, leading, startIcon, startItem, buttonState, backButton, and
 * action where the end action is rightAction) and the end action actionIcon; the second
 * constructor takes those names. The screens read them as [navigationAction] and [action].
 */
data class ToolbarState(
    val title: String? = null,
    val subtitle: String? = null,
    val navigationIcon: CellIcon? = null,
    val rightAction: ToolbarAction? = null,
    val accessibilityDescription: String? = null,
    val backgroundColor: Color? = null,
) {
    constructor(
        title: String? = null,
        subtitle: String? = null,
        navigationIcon: CellIcon? = null,
        leftIcon: CellIcon? = null,
        leftItem: CellIcon? = null,
        navBarIcon: CellIcon? = null,
        navIconState: CellIcon? = null,
        navIcon: CellIcon? = null,
        iconLeft: CellIcon? = null,
        leading: CellIcon? = null,
        startIcon: CellIcon? = null,
        startItem: CellIcon? = null,
        buttonState: CellIcon? = null,
        backButton: CellIcon? = null,
        action: CellIcon? = null,
        rightAction: ToolbarAction? = null,
        actionIcon: ToolbarAction? = null,
        accessibilityDescription: String? = null,
    ) : this(
        title,
        subtitle,
        navigationIcon ?: leftIcon ?: leftItem ?: navBarIcon ?: navIconState ?: navIcon ?: iconLeft ?: leading
            ?: startIcon ?: startItem ?: buttonState ?: backButton ?: action,
        rightAction ?: actionIcon,
        accessibilityDescription,
    )

    val navigationAction: CellIcon? get() = navigationIcon

    val action: ToolbarAction? get() = rightAction
}
