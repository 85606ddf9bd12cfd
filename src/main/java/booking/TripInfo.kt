package booking

import com.belronex.core.domain.model.address.DomainAddress

/**
 * The trip of a booking that a driver has taken: the driver and where the driver is; the driver's
 * name and vehicle (its description and plate) as the history shows them.
 */
data class TripInfo(
    val driverId: Int? = null,
    val driverLocation: DomainAddress? = null,
    val driverName: String? = null,
    val vehicle: String? = null,
)
