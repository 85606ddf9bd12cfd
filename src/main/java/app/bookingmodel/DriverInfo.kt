package app.bookingmodel

/**
 * A ride's driver: their names, the number the passenger calls them on, their vehicle and its
 * description as the ride shows it (ride.display.RideDisplayInfo).
 */
data class DriverInfo(
    val id: String,
    val firstName: String? = null,
    val name: String? = null,
    val phoneNumber: String? = null,
    val vehicle: Vehicle? = null,
    val vehicleDescription: String? = null,
)

/** A driver's vehicle, read through the calls ride.display.RideDisplayInfo makes. */
class Vehicle(
    private val make: String,
    private val model: String,
    private val registration: String,
    private val taxiNumber: String? = null,
) {
    fun make(): String = make

    fun model(): String = model

    fun registration(): String = registration

    fun taxiNumber(): String = taxiNumber.orEmpty()

    /** The fleet gives its taxis a number; a private hire vehicle has none to show. */
    fun showTaxiNumber(): Boolean = taxiNumber != null
}
