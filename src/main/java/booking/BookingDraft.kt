package booking

import app.bookingeta.BookingEta
import app.payment.DomainPaymentMetadata
import app.payment.DomainPaymentMethod
import com.belronex.core.domain.model.address.DomainAddress
import com.belronex.core.domain.model.booking.DomainBookingPricing
import com.belronex.core.domain.model.booking.DomainOffer
import fare.FareQuote
import flight.FlightInfo
import promo.PromoCode
import java.time.ZonedDateTime
import navigation.EtaEstimate

/**
 * The booking the passenger is putting together, or has placed. A null [pickupTime] books as soon
 * as possible; [vias] are the stops between pickup and destination, in order.
 */
data class BookingDraft(
    var pickup: DomainAddress? = null,
    var destination: DomainAddress? = null,
    var vias: List<DomainAddress>? = null,
    var pickupTime: ZonedDateTime? = null,
    var eta: BookingEta? = null,
    var status: BookingStatus? = null,
    var trip: TripInfo? = null,
    var paymentMethod: DomainPaymentMethod? = null,
    var paymentMetadata: DomainPaymentMetadata? = null,
    // A placed booking's id and what it cost (the history's bookings).
    var id: String? = null,
    var pricing: DomainBookingPricing? = null,
    // What the offer sheet adds: the chosen offer and its fare, the applied promo code, the notes to
    // the driver, the custom fields' values, the flight; a placed booking's reference.
    var offer: DomainOffer? = null,
    var fareQuote: FareQuote? = null,
    var promoCode: PromoCode? = null,
    var notes: String? = null,
    var customFields: Map<String, String>? = null,
    var flightInfo: FlightInfo? = null,
    var reference: String? = null,
    // The ride under way: its driver (by reference, then as loaded) and, while a driver is
    // searched for, the expected wait in seconds.
    var driverRef: app.driver.DriverRef? = null,
    var driver: app.bookingmodel.DriverInfo? = null,
    var waitingTime: Int? = null,
) {
    /** The vehicle the chosen offer stands for. */
    val vehicle: BookingVehicle? get() = offer?.let { BookingVehicle(it.name) }
    /** The trip's estimate, once one is given; the home map then shows the whole route. */
    var estimate: EtaEstimate? = null

    // The same fields under the names other callers use.
    var pickupAddress: DomainAddress?
        get() = pickup
        set(value) {
            pickup = value
        }
    var dropOffAddress: DomainAddress?
        get() = destination
        set(value) {
            destination = value
        }
    val dropoffAddress: DomainAddress? get() = destination
    val stops: List<DomainAddress>? get() = vias
    val scheduledTime: ZonedDateTime? get() = pickupTime
}
