package app.ui.item

/**
 * An item of a sheet: its title and the lines under it, its images, an action text beside it and
 * what tapping it does (nothing when null).
 */
data class ItemContent(
    val title: String,
    val subtitle: String? = null,
    val message: String? = null,
    val startImage: ItemImage? = null,
    val trailingIcon: ItemImage? = null,
    val onClick: (() -> Unit)? = null,
    val actionText: String? = null,
)
