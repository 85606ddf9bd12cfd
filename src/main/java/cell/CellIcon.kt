package cell

import androidx.compose.ui.unit.Dp

/**
 * An icon in a cell, a toolbar or a field: its drawable, an optional action, its description
 * for accessibility and an optional size.
 *
 * The view models name the drawable in several ways (res, iconResId, icon, drawable, drawableRes,
 * iconId, idDrawable, dark), the action (action, function, onSelected), the description
 * (tintDescription) and the size (tint); the second constructor takes those names.
 */
data class CellIcon(
    val iconRes: Int = 0,
    val onClick: (() -> Unit)? = null,
    val contentDescription: String? = null,
    val size: Dp? = null,
) {
    constructor(
        iconRes: Int? = null,
        res: Int? = null,
        iconResId: Int? = null,
        icon: Int? = null,
        drawable: Int? = null,
        drawableRes: Int? = null,
        iconId: Int? = null,
        idDrawable: Int? = null,
        dark: Int? = null,
        onClick: (() -> Unit)? = null,
        action: (() -> Unit)? = null,
        function: (() -> Unit)? = null,
        onSelected: (() -> Unit)? = null,
        contentDescription: String? = null,
        tintDescription: String? = null,
        tint: Dp? = null,
    ) : this(
        iconRes ?: res ?: iconResId ?: icon ?: drawable ?: drawableRes ?: iconId ?: idDrawable ?: dark ?: 0,
        onClick ?: action ?: function ?: onSelected,
        contentDescription ?: tintDescription,
        tint,
    )

    val resId: Int get() = iconRes

    val text: String? get() = contentDescription
}
