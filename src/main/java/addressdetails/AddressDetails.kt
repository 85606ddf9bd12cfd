package addressdetails

/** The route of a booking summary: the pickup's date, time and place, the stops and the drop-off. */
data class AddressDetails(
    val pickupTime: String? = null,
    val pickupDate: String? = null,
    val pickupLocation: String? = null,
    val dropoffLocation: String? = null,
    val stops: List<String> = emptyList(),
)
