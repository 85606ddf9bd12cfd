package com.belronex.core.data.model.booking.network

import com.belronex.core.data.model.address.AddressResponse
import com.belronex.core.data.model.offer.OfferResponse
import com.belronex.core.data.model.offer.PromoCodeResponse

/**
 * The current booking as the backend sends and takes it. [pickupTime] is ISO-8601 with its offset,
 * null for as soon as possible; [eta] is in minutes; [status] names a booking.BookingStatus;
 * [paymentMethod] is the key of the method that pays for it (app.payment.getDataSourceKey).
 */
data class BookingResponse(
    // The offer sheet's parts of the booking: see booking.BookingDraft; a placed booking's id and reference.
    val offer: OfferResponse? = null,
    val promoCode: PromoCodeResponse? = null,
    val notes: String? = null,
    val customFields: Map<String, String>? = null,
    val id: String? = null,
    val reference: String? = null,
    val status: String? = null,
    val pickup: AddressResponse? = null,
    val destination: AddressResponse? = null,
    val vias: List<AddressResponse>? = null,
    val pickupTime: String? = null,
    val eta: Int? = null,
    val paymentMethod: String? = null,
    // The flight of an airport pickup.
    val flightInfo: app.prebooking.FlightResponse? = null,
)
