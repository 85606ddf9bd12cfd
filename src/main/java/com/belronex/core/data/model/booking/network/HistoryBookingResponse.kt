package com.belronex.core.data.model.booking.network

import com.belronex.core.data.model.address.AddressResponse

/**
 * One of the passenger's bookings as the backend lists it: the booking ([status] names a
 * booking.BookingStatus, [pickupTime] is ISO-8601 with its offset), its [fare], the [driver] and
 * [vehicle] that took it, how it was paid and the text the payment shows on a bank statement.
 */
data class HistoryBookingResponse(
    val id: String? = null,
    val status: String? = null,
    val pickup: AddressResponse? = null,
    val destination: AddressResponse? = null,
    val vias: List<AddressResponse>? = null,
    val pickupTime: String? = null,
    val fare: Double? = null,
    val driver: Driver? = null,
    val vehicle: Vehicle? = null,
    val paymentMethod: PaymentMethod? = null,
    val bankStatementDescriptor: String? = null,
    // The offer a pre-booking was placed with.
    val offer: com.belronex.core.data.model.offer.OfferResponse? = null,
) {
    data class Driver(val name: String? = null)

    data class Vehicle(val description: String? = null, val plate: String? = null)

    /** [type] is card or cash; a card has its [brand] and [last4]. */
    data class PaymentMethod(val type: String? = null, val id: String? = null, val brand: String? = null, val last4: String? = null)
}

/** A page ([page] of [pageCount]) of the passenger's bookings of one kind. */
data class BookingsPageResponse(
    val bookings: List<HistoryBookingResponse> = emptyList(),
    val page: Int = 1,
    val pageCount: Int = 0,
)
