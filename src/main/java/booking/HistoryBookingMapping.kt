/*
 * Maps the backend's history listing into the app's booking drafts. A page keeps its page numbers
 * and maps each of its bookings. Addresses are read as BOOKING coordinates, and status and card
 * brand names that match no enum entry become null.
 */
package booking

import app.payment.CardBrand
import app.payment.DomainCash
import app.payment.DomainPaymentMetadata
import com.belronex.core.data.model.booking.network.BookingsPageResponse
import com.belronex.core.data.model.booking.network.HistoryBookingResponse
import com.belronex.core.domain.model.booking.DomainBookingPricing
import com.belronex.core.domain.model.payment.DomainCard
import fleet.toDomainOffer
import mapping.CoordinateSource
import mapping.toDomainAddress
import java.time.ZonedDateTime

/** The history's bookings as the backend lists them, as the app holds bookings. */
internal fun BookingsPageResponse.toPage() = BookingPage(bookings.map { it.toDraft() }, page, pageCount)

/**
 * Status must match an enum name exactly, otherwise it is null. ZonedDateTime.parse throws on
 * pickup time text it cannot read. Pricing is built even when fare is null.
 */
internal fun HistoryBookingResponse.toDraft() = BookingDraft(
    id = id,
    status = status?.let { name -> BookingStatus.entries.firstOrNull { it.name == name } },
    pickup = pickup?.toDomainAddress(CoordinateSource.BOOKING),
    destination = destination?.toDomainAddress(CoordinateSource.BOOKING),
    vias = vias?.map { it.toDomainAddress(CoordinateSource.BOOKING) },
    pickupTime = pickupTime?.let(ZonedDateTime::parse),
    pricing = DomainBookingPricing(fare),
    trip = if (driver != null || vehicle != null) {
        // The vehicle text joins description and plate with " · ". With only a plate it is just
        // the plate, and with neither it is null instead of an empty string.
        TripInfo(driverName = driver?.name, vehicle = listOfNotNull(vehicle?.description, vehicle?.plate).joinToString(" · ").ifEmpty { null })
    } else null,
    paymentMethod = paymentMethod?.let { method ->
        if (method.type == "card") {
            // Only the exact type "card" gives a card, with an empty id when none came; any other
            // type gives cash.
            DomainCard(method.id.orEmpty(), last4 = method.last4, brand = CardBrand.entries.firstOrNull { it.name == method.brand })
        } else DomainCash()
    },
    paymentMetadata = bankStatementDescriptor?.let { DomainPaymentMetadata(bankStatementDescriptor = it) },
    offer = offer?.toDomainOffer(),
)
