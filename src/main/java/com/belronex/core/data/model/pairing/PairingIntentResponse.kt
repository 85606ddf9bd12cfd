package com.belronex.core.data.model.pairing

import com.belronex.core.data.model.booking.network.BookingResponse

/**
 * A pairing with a vehicle as the backend sends it: its id, how many digits the vehicle's code has,
 * what it shows of the driver and vehicle, and the booking made by it, once there is one.
 */
data class PairingIntentResponse(
    val pairingIntentId: String? = null,
    val codeLength: Int? = null,
    val driverName: String? = null,
    val driverImageUrl: String? = null,
    val vehicleDescription: String? = null,
    val booking: BookingResponse? = null,
)
