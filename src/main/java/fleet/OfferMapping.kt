/*
 * Converts the backend's offer, fleet, fare, money and promo code responses into the app's models,
 * and some of them back again. Nested offers are mapped one by one, so an offer without an id is
 * dropped and its fleet is kept. Most missing fields get defaults instead of failing the mapping.
 */
package fleet

import app.domain.offer.Fleet
import com.belronex.core.data.model.offer.FareResponse
import com.belronex.core.data.model.offer.FleetResponse
import com.belronex.core.data.model.offer.MonetaryAmountResponse
import com.belronex.core.data.model.offer.OfferResponse
import com.belronex.core.data.model.offer.PromoCodeResponse
import com.belronex.core.domain.model.booking.DomainOffer
import com.belronex.core.domain.model.monetary.DomainMonetaryAmount
import discount.DiscountType
import fare.ChargeType
import fare.FareQuote
import fare.FareType
import java.time.ZonedDateTime
import promo.PromoCode

// The offers' data as the backend sends it, mapped to the app's and back. Entries without an id
// are dropped.

fun OfferResponse.toDomainOffer(): DomainOffer? = id?.let {
    // A null passengerCount becomes 4, and a null vehicleType becomes 0.
    DomainOffer(
        id = it,
        name = name.orEmpty(),
        description = description,
        fleetId = fleetId,
        passengerCount = passengerCount ?: 4,
        vehicleType = vehicleType ?: 0,
        eta = eta,
        activeTime = activeTime,
    )
}

/**
 * Values are written back as held, so any defaults filled in on the way in go out to the backend.
 */
fun DomainOffer.toOfferResponse() = OfferResponse(id, name, description, fleetId, passengerCount, vehicleType, eta, activeTime)

fun FleetResponse.toFleet(): Fleet? = id?.let {
    // A fleet without an id is dropped, and a null offers list gives a fleet with no offers.
    Fleet(it, name.orEmpty(), type ?: 0, offers.orEmpty().mapNotNull { offer -> offer.toDomainOffer() })
}

/**
 * A fare without an amount maps to null. Unknown fare or charge type names fall back to FIXED and
 * STANDARD.
 */
fun FareResponse.toFareQuote(): FareQuote? = amount?.let {
    FareQuote(
        amount = it,
        maxAmount = maxAmount,
        fareType = FareType.entries.firstOrNull { type -> type.name == fareType } ?: FareType.FIXED,
        chargeTypeCode = ChargeType.entries.firstOrNull { type -> type.name == chargeType } ?: ChargeType.STANDARD,
        surcharge = surcharge?.toMonetaryAmount(),
    )
}

/**
 * The type is matched by exact text; for example, "percentage" in lower case becomes UNKNOWN.
 */
fun MonetaryAmountResponse.toMonetaryAmount() = DomainMonetaryAmount(
    amount,
    when (type) {
        "AMOUNT" -> DiscountType.ABSOLUTE
        "PERCENTAGE" -> DiscountType.PERCENTAGE
        else -> DiscountType.UNKNOWN
    }
)

fun DomainMonetaryAmount.toResponse() = MonetaryAmountResponse(
    amount,
    when (type) {
        DiscountType.ABSOLUTE -> "AMOUNT"
        DiscountType.PERCENTAGE -> "PERCENTAGE"
        // UNKNOWN is sent as a null type, so an unrecognised type from the backend does not
        // survive a round trip.
        DiscountType.UNKNOWN -> null
    }
)

fun PromoCodeResponse.toPromoCode(): PromoCode? = id?.let {
    // ZonedDateTime.parse throws DateTimeParseException on text it cannot read, so a badly formed
    // expiryDate fails the whole mapping.
    PromoCode(it, name, discount?.toMonetaryAmount(), expiryDate?.let(ZonedDateTime::parse), fleetId)
}

/**
 * The expiry is written as an offset date-time, so a zone name in brackets after the offset is
 * dropped.
 */
fun PromoCode.toResponse() = PromoCodeResponse(
    id, name, monetaryAmount?.toResponse(), expiryDate?.toOffsetDateTime()?.toString(), fleetId
)
