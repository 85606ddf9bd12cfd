package com.belronex.core.data.model.pairing

import com.belronex.core.data.model.booking.network.BookingResponse

/** A pairing intent as the backend sends it: its id and the booking it is for, if any. */
data class PairingIntentResponse(
    val pairingIntentId: String? = null,
    val booking: BookingResponse? = null,
)
