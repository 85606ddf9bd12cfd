package booking

import com.belronex.core.domain.model.address.DomainAddress

/** The trip of a booking that a driver has taken: the driver and where the driver is. */
data class TripInfo(
    val driverId: Int? = null,
    val driverLocation: DomainAddress? = null,
)
