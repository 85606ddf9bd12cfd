package com.belronex.core.data.model.booking.network

/** How a booking is paid, as the backend names it. */
@Suppress("EnumEntryName")
enum class BookingPaymentType {
    card,
    cash,
    googlePay,
}
