package app.ui.offer

/** A fleet to choose on the offer sheet; [onClick] gets the fleet's id. */
data class FleetItem(
    val id: String,
    val name: String,
    val isSelected: Boolean,
    val onClick: (String) -> Unit,
)
