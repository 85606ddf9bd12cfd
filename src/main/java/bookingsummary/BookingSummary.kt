package bookingsummary

import addressdetails.AddressDetails
import cell.CellModel

/**
 * A booking as its summary shows it; each part is null when the booking lacks it. Where it is shown
 * on the offer screen, a tap on the pickup or the drop-off runs [onPickupClick] or [onDropoffClick].
 */
data class BookingSummary(
    val addressDetails: AddressDetails? = null,
    val flightDetails: FlightDetails? = null,
    val paymentMethod: CellModel? = null,
    val vehicleDetails: CellModel? = null,
    val fareDetails: CellModel? = null,
    val onPickupClick: (() -> Unit)? = null,
    val onDropoffClick: (() -> Unit)? = null,
)
