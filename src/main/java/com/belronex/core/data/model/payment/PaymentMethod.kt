package com.belronex.core.data.model.payment

import com.belronex.core.data.model.booking.network.BookingPaymentType

/**
 * A payment method as the backend sends it: how it pays ([bookingPaymentType]) and, for a card,
 * what the backend keeps of it. [id] is the key the backend knows it by.
 */
data class PaymentMethod(
    val id: String? = null,
    val bookingPaymentType: BookingPaymentType? = null,
    val last4: String? = null,
    val brand: String? = null,
    val expMonth: Int? = null,
    val expYear: Int? = null,
    val name: String? = null,
    val postalCode: String? = null,
    val country: String? = null,
    val dataSourceId: String? = null,
)
