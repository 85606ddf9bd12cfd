package components

/** A row that leads elsewhere when tapped, such as a route address on the offer sheet. */
data class LinkedItem(val title: String, val subtitle: String? = null, val onClick: () -> Unit)
