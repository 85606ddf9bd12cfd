package vehicles

/** The vehicle type of a pre-booking as its edit shows it, and what a tap on it does. */
data class VehicleTypeState(
    val id: String,
    val name: String,
    val iconRes: Int,
    val passengersLabel: String? = null,
    val highlighted: Boolean = false,
    val onClick: (() -> Unit)? = null,
)
