package com.belronex.core.data.model.booking.network

import com.belronex.core.data.model.address.AddressResponse

/**
 * The current booking as the backend sends and takes it. [pickupTime] is ISO-8601 with its offset,
 * null for as soon as possible; [eta] is in minutes; [status] names a booking.BookingStatus;
 * [paymentMethod] is the key of the method that pays for it (app.payment.getDataSourceKey).
 */
data class BookingResponse(
    val status: String? = null,
    val pickup: AddressResponse? = null,
    val destination: AddressResponse? = null,
    val vias: List<AddressResponse>? = null,
    val pickupTime: String? = null,
    val eta: Int? = null,
    val paymentMethod: String? = null,
)
