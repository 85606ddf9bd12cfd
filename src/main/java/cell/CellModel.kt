package cell

import app.model.PaymentMethod2

/**
 * A list cell: title and the lines under it, its icons, an action title beside it, a helper text
 * under it and its actions.
 *
 * The view models name the same parts in several ways (titleCaption and subTitle for subtitle;
 * a11yLabel for contentDescription; icon, iconCell, startIcon and startItem for leadingIcon; endIcon
 * and buttonCell for trailingIcon; offerExpirationText for helperText; action for the click); the
 * second constructor takes those names. A cell given an action reports it as [onActionClick] too.
 */
data class CellModel(
    val title: String = "",
    val subtitle: String? = null,
    val caption: String? = null,
    val description: String? = null,
    val contentDescription: String? = null,
    val leadingIcon: CellIcon? = null,
    val trailingIcon: CellIcon? = null,
    val actionTitle: String? = null,
    val helperText: String? = null,
    val status: String? = null,
    val id: String? = null,
    val onClick: () -> Unit = {},
    val onActionClick: (() -> Unit)? = null,
    val onLongClick: (() -> Unit)? = null,
) : PaymentMethod2 {
    constructor(
        title: String? = null,
        subtitle: String? = null,
        titleCaption: String? = null,
        subTitle: String? = null,
        caption: String? = null,
        description: String? = null,
        contentDescription: String? = null,
        a11yLabel: String? = null,
        leadingIcon: CellIcon? = null,
        icon: CellIcon? = null,
        iconCell: CellIcon? = null,
        startIcon: CellIcon? = null,
        startItem: CellIcon? = null,
        trailingIcon: CellIcon? = null,
        endIcon: CellIcon? = null,
        buttonCell: CellIcon? = null,
        actionTitle: String? = null,
        helperText: String? = null,
        offerExpirationText: String? = null,
        id: String? = null,
        onClick: (() -> Unit)? = null,
        action: (() -> Unit)? = null,
    ) : this(
        title ?: "",
        subtitle ?: titleCaption ?: subTitle,
        caption,
        description,
        contentDescription ?: a11yLabel,
        leadingIcon ?: icon ?: iconCell ?: startIcon ?: startItem,
        trailingIcon ?: endIcon ?: buttonCell,
        actionTitle,
        helperText ?: offerExpirationText,
        null,
        id,
        onClick ?: action ?: {},
        action,
    )

    val label: String get() = title

    val text: String? get() = title

    val highlight: String? get() = actionTitle

    val image: CellIcon? get() = leadingIcon

    val trailingImage: CellIcon? get() = trailingIcon
}
