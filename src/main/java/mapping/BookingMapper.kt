/*
 * Each backend field is mapped on its own, and a missing one stays null in the draft. Addresses
 * are marked as coming from a booking. Time strings are parsed as zoned date-times. The status and
 * the payment method are matched from their string keys.
 */
package mapping

import fleet.toDomainOffer
import fleet.toPromoCode
import app.bookingeta.BookingEta
import app.payment.DomainCash
import app.payment.DomainGooglePay
import booking.BookingDraft
import booking.BookingStatus
import com.belronex.core.data.model.booking.network.BookingResponse
import com.belronex.core.domain.model.payment.DomainCard
import java.time.ZonedDateTime

/** Turns a booking as the backend sends it into the app's booking. */
object BookingMapper {
    /**
     * ZonedDateTime.parse throws on a malformed pickup or arrival time, so the whole mapping
     * fails. A status name that matches no BookingStatus entry becomes null.
     */
    fun toBooking(response: BookingResponse): BookingDraft = BookingDraft(
        offer = response.offer?.toDomainOffer(), promoCode = response.promoCode?.toPromoCode(), notes = response.notes,
        customFields = response.customFields, id = response.id, reference = response.reference,
        pickup = response.pickup?.toDomainAddress(CoordinateSource.BOOKING),
        destination = response.destination?.toDomainAddress(CoordinateSource.BOOKING),
        vias = response.vias?.map { it.toDomainAddress(CoordinateSource.BOOKING) },
        pickupTime = response.pickupTime?.let(ZonedDateTime::parse),
        eta = response.eta?.let(::BookingEta),
        status = response.status?.let { name -> BookingStatus.entries.firstOrNull { it.name == name } },
        paymentMethod = response.paymentMethod?.let { key ->
            when (key) {
                // The key is compared with the ids of a new DomainCash and a new DomainGooglePay.
                // Any other key is taken as a card and used as both its id and its data source id.
                DomainCash().id -> DomainCash()
                DomainGooglePay().id -> DomainGooglePay()
                else -> DomainCard(id = key, dataSourceId = key)
            }
        },
        flightInfo = response.flightInfo?.let {
            flight.FlightInfo(it.flightNumber, it.airline, it.arrivalTime?.let(ZonedDateTime::parse), it.terminal)
        },
    )
}
