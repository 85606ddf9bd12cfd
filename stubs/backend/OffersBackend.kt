// Stand-in for the backend's offer endpoints (part of backend.BackendStandIn, which serves them):
// the fleets with their coverage areas, vehicles (offers) and rates, the promo codes it knows with
// their rules, each passenger's promo codes, the company's custom fields and travel rules, and the
// bookings placed with each fleet, held in memory; every answer is computed from them and the
// request. A route is its pickup and destination points (pickupLatitude, pickupLongitude,
// destinationLatitude, destinationLongitude).
//   GET  /v1/fleets?route -> the fleets whose area holds both ends, with their offers [{id, name,
//        type, offers: [{id, name, description, fleetId, passengerCount, vehicleType, eta,
//        activeTime}]}]; an offer's eta is the nearest free driver's drive to the pickup at 30 km/h
//        plus the offer's own wait; 422 {code: NO_COVERAGE} when no fleet serves the route.
//   GET  /v1/fleets/{fleetId}/offers?route -> that fleet's offers; 404 for no such fleet, 422
//        NO_COVERAGE when it does not serve the route.
//   GET  /v1/offers/{offerId}/fare?route -> {amount: the fleet's base + km x its rate x the offer's
//        factor, plus the surge, maxAmount (a range fare's upper end), fareType, chargeType,
//        surcharge: {amount: the surge in percent, type: PERCENTAGE} while there is a surge}.
//   GET  /v1/promo-codes/me -> the passenger's codes [{id, name, discount: {amount, type},
//        expiryDate, fleetId}], the latest first.
//   POST /v1/promo-codes/me {code} -> [the code] once it is the passenger's and applied to the
//        current booking (for the fleet of its offer); refused with a code: COUPON-SERVICE-01 unknown, -02 expired, -03 already
//        held, -04 for another fleet than the booking's offer, -05 expiring before the booking's
//        pickup time, -06 a card-only code on a booking paid by cash or account.
//   GET  /v1/bookings/current/custom-fields -> the company's fields [{id, label, required, value}],
//        the values as the current booking holds them (its customFields).
//   POST /v1/bookings/current/confirm -> places the current booking: the booking with its id,
//        reference and status (SEARCHING_DRIVER, or UPCOMING_BOOKING with a pickup time, or
//        NO_AUTHORISATION when paid with a card whose bank must authorize it); refused (code,
//        message) when it has no offer (OFFER_UNAVAILABLE), no fleet serves its route (NO_COVERAGE),
//        a required custom field is empty (CUSTOM_FIELDS_REQUIRED), it has no payment method
//        (PAYMENT_REQUIRED), it pays cash where the fleet takes none (CASH_NOT_ALLOWED), it breaks a
//        travel rule (TRAVEL_RULE_LOCATION, _PERIOD, _MAX_AMOUNT, the rule's name as message) or the
//        fleet has no more room (CAPACITY_REACHED).
package backend

import com.fasterxml.jackson.module.kotlin.jacksonObjectMapper
import com.fasterxml.jackson.module.kotlin.readValue
import com.sun.net.httpserver.HttpExchange
import com.sun.net.httpserver.HttpHandler
import java.time.ZonedDateTime
import java.util.concurrent.ConcurrentHashMap
import java.util.concurrent.CopyOnWriteArrayList
import java.util.concurrent.atomic.AtomicInteger
import kotlin.math.ceil
import kotlin.math.roundToLong

class OffersBackend(private val bookingHost: BookingHostBackend, private val payments: PaymentsBackend) {
    /** A vehicle of a fleet: its fare factor and how long it takes beyond the driver's drive. */
    data class Offer(
        val id: String,
        val name: String,
        val description: String,
        val passengerCount: Int,
        val vehicleType: Int = 0,
        val fareFactor: Double = 1.0,
        val extraWaitMinutes: Int = 0,
    )

    /** A fleet: where it serves (a circle), its fares, its room for bookings and its vehicles. */
    data class Fleet(
        val id: String,
        val name: String,
        val type: Int,
        val latitude: Double,
        val longitude: Double,
        val radiusKm: Double,
        val baseFare: Double,
        val ratePerKm: Double,
        val fareType: String,
        val takesCash: Boolean,
        val capacity: Int,
        val offers: List<Offer>,
    )

    /** A promo code the backend knows: its discount, its end, the fleet it is for, whether it needs a card. */
    data class Code(
        val code: String,
        val amount: Double,
        val type: String,
        val expiry: ZonedDateTime? = null,
        val fleetId: String? = null,
        val cardOnly: Boolean = false,
    )

    /** A custom field the passenger's company asks of its bookings. */
    data class CustomField(val id: String, val label: String, val required: Boolean)

    /** A travel rule of the company: no destination of [forbiddenLocationType]; pickup hours; most a ride may cost. */
    data class TravelRules(
        val locationRule: String? = null,
        val forbiddenLocationType: String? = null,
        val periodRule: String? = null,
        val allowedHours: IntRange = 0..23,
        val maxAmountRule: String? = null,
        val maxAmount: Double? = null,
    )

    val fleets: MutableList<Fleet> = CopyOnWriteArrayList(
        listOf(
            Fleet(
                "city-cabs", "City Cabs", 0, 51.5074, -0.1278, 15.0, 3.0, 1.8, "FIXED", true, 20,
                listOf(
                    Offer("city-cabs-saloon", "Saloon", "Up to 4 passengers", 4),
                    Offer("city-cabs-estate", "Estate", "Room for luggage", 4, fareFactor = 1.2, extraWaitMinutes = 2),
                    Offer("city-cabs-mpv", "MPV", "Up to 7 passengers", 7, fareFactor = 1.5, extraWaitMinutes = 5),
                    Offer("city-cabs-access", "Accessible", "Wheelchair accessible", 4, vehicleType = 2, fareFactor = 1.3, extraWaitMinutes = 8),
                )
            ),
            Fleet(
                "executive", "Executive", 0, 51.5074, -0.1278, 35.0, 8.0, 3.0, "FIXED", false, 20,
                listOf(Offer("executive-saloon", "Executive saloon", "Leather and water", 4))
            ),
            Fleet(
                "partner", "Partner Cars", 2, 51.5074, -0.1278, 10.0, 2.5, 1.6, "RANGE", true, 20,
                listOf(Offer("partner-car", "Partner car", "A partner fleet's car", 4, extraWaitMinutes = 3))
            ),
        )
    )

    /** The codes the backend knows, by their text (any case). */
    val codes: MutableMap<String, Code> = ConcurrentHashMap(
        listOf(
            Code("WELCOME10", 10.0, "PERCENTAGE"),
            Code("FIVEOFF", 5.0, "AMOUNT", expiry = ZonedDateTime.now().plusYears(1)),
            Code("OLDCODE", 15.0, "PERCENTAGE", expiry = ZonedDateTime.now().minusDays(1)),
            Code("EXEC20", 20.0, "PERCENTAGE", fleetId = "executive"),
            Code("SOON", 3.0, "AMOUNT", expiry = ZonedDateTime.now().plusDays(2)),
            Code("CARDONLY", 4.0, "AMOUNT", cardOnly = true),
        ).associateBy { it.code }
    )

    val customFields: MutableList<CustomField> = CopyOnWriteArrayList(
        listOf(CustomField("cost_centre", "Cost centre", true), CustomField("project", "Project code", false))
    )

    @Volatile
    var travelRules = TravelRules(
        locationRule = "No airport trips",
        forbiddenLocationType = "airport",
        maxAmountRule = "Rides up to £100",
        maxAmount = 100.0,
    )

    /** The surge on every fare, in percent (none at 0). */
    @Volatile
    var surgePercent = 0.0

    private val promoCodes = ConcurrentHashMap<String, MutableList<Code>>()

    /** The bookings placed, the latest last. */
    val placed: MutableList<Map<String, Any?>> = CopyOnWriteArrayList()
    private val references = AtomicInteger(1000)

    private val json = jacksonObjectMapper()

    /** [passenger]'s promo codes, the latest first. */
    fun promoCodes(passenger: String = BookingHostBackend.PASSENGER): List<Code> = promoCodes[passenger].orEmpty().toList()

    fun handlers(): Array<Pair<String, HttpHandler>> = arrayOf(
        "/v1/fleets" to HttpHandler { answer(it, "GET") { ex -> fleetsFor(ex) } },
        "/v1/offers" to HttpHandler { answer(it, "GET") { ex -> fare(ex) } },
        "/v1/promo-codes/me" to HttpHandler { answer(it, "GET", "POST") { ex -> promoCodes(ex) } },
        "/v1/bookings/current/custom-fields" to HttpHandler { answer(it, "GET") { ex -> customFieldsOf(passenger(ex)) } },
        "/v1/bookings/current/confirm" to HttpHandler { answer(it, "POST") { ex -> confirm(passenger(ex)) } },
    )

    private class Route(val pickupLatitude: Double, val pickupLongitude: Double, val destinationLatitude: Double, val destinationLongitude: Double) {
        val km get() = BookingHostBackend.distanceKm(pickupLatitude, pickupLongitude, destinationLatitude, destinationLongitude)
    }

    private fun refusal(status: Int, code: String, message: String) = Reply(status, mapOf("code" to code, "message" to message))

    private fun Fleet.serves(latitude: Double, longitude: Double) =
        BookingHostBackend.distanceKm(this.latitude, this.longitude, latitude, longitude) <= radiusKm

    private fun Fleet.serves(route: Route) =
        serves(route.pickupLatitude, route.pickupLongitude) && serves(route.destinationLatitude, route.destinationLongitude)

    private fun fleetsFor(exchange: HttpExchange): Reply {
        val route = route(query(exchange)) ?: return Reply(400, mapOf("message" to "the route's points are required"))
        val parts = exchange.requestURI.path.removePrefix("/v1/fleets").trim('/').split('/').filter { it.isNotEmpty() }
        if (parts.isEmpty()) {
            val serving = fleets.filter { it.serves(route) }
            if (serving.isEmpty()) return refusal(422, "NO_COVERAGE", "No fleet serves this route")
            return Reply(200, serving.map { fleet -> mapOf("id" to fleet.id, "name" to fleet.name, "type" to fleet.type, "offers" to offersOf(fleet, route)) })
        }
        if (parts.size != 2 || parts[1] != "offers") return Reply(404, mapOf("message" to "no such endpoint"))
        val fleet = fleets.firstOrNull { it.id == parts[0] } ?: return Reply(404, mapOf("message" to "no such fleet: ${parts[0]}"))
        if (!fleet.serves(route)) return refusal(422, "NO_COVERAGE", "${fleet.name} does not serve this route")
        return Reply(200, offersOf(fleet, route))
    }

    private fun offersOf(fleet: Fleet, route: Route): List<Map<String, Any?>> {
        val driverMinutes = bookingHost.drivers.minOfOrNull { (lat, lon) -> BookingHostBackend.distanceKm(lat, lon, route.pickupLatitude, route.pickupLongitude) }
            ?.let { maxOf(1, ceil(it / DRIVER_SPEED_KMH * 60).toInt()) }
        return fleet.offers.map { offer ->
            mapOf(
                "id" to offer.id, "name" to offer.name, "description" to offer.description, "fleetId" to fleet.id,
                "passengerCount" to offer.passengerCount, "vehicleType" to offer.vehicleType,
                "eta" to driverMinutes?.let { it + offer.extraWaitMinutes }, "activeTime" to "24/7",
            )
        }
    }

    private fun fareOf(fleet: Fleet, offer: Offer, route: Route): Map<String, Any?> {
        val base = fleet.baseFare + route.km * fleet.ratePerKm * offer.fareFactor
        val amount = money(base * (1 + surgePercent / 100))
        return mapOf(
            "amount" to amount,
            "maxAmount" to if (fleet.fareType == "RANGE") money(amount * 1.25) else null,
            "fareType" to fleet.fareType,
            "chargeType" to "STANDARD",
            "surcharge" to if (surgePercent > 0) mapOf("amount" to surgePercent, "type" to "PERCENTAGE") else null,
        )
    }

    private fun fare(exchange: HttpExchange): Reply {
        val parts = exchange.requestURI.path.removePrefix("/v1/offers").trim('/').split('/')
        if (parts.size != 2 || parts[1] != "fare") return Reply(404, mapOf("message" to "no such endpoint"))
        val route = route(query(exchange)) ?: return Reply(400, mapOf("message" to "the route's points are required"))
        val (fleet, offer) = offer(parts[0]) ?: return Reply(404, mapOf("message" to "no such offer: ${parts[0]}"))
        if (!fleet.serves(route)) return refusal(422, "NO_COVERAGE", "${fleet.name} does not serve this route")
        return Reply(200, fareOf(fleet, offer, route))
    }

    private fun offer(id: String?): Pair<Fleet, Offer>? =
        fleets.firstNotNullOfOrNull { fleet -> fleet.offers.firstOrNull { it.id == id }?.let { fleet to it } }

    private fun promoCodes(exchange: HttpExchange): Reply {
        val passenger = passenger(exchange)
        if (exchange.requestMethod == "GET") return Reply(200, promoCodes(passenger).map(::codeEntry))
        val text = (json.readValue<Map<String, Any?>>(exchange.requestBody)["code"] as? String)?.trim()?.uppercase().orEmpty()
        val code = codes[text] ?: return refusal(404, "COUPON-SERVICE-01", "Unknown promo code: $text")
        val booking = bookingHost.booking(passenger).orEmpty()
        val pickupTime = (booking["pickupTime"] as? String)?.let(ZonedDateTime::parse)
        val bookingFleet = ((booking["offer"] as? Map<*, *>)?.get("fleetId")) as? String
        val paidWith = booking["paymentMethod"] as? String
        when {
            code.expiry?.isBefore(ZonedDateTime.now()) == true -> return refusal(422, "COUPON-SERVICE-02", "$text has expired")
            promoCodes(passenger).any { it.code == code.code } -> return refusal(409, "COUPON-SERVICE-03", "$text is already yours")
            code.fleetId != null && bookingFleet != null && code.fleetId != bookingFleet ->
                return refusal(422, "COUPON-SERVICE-04", "$text is not for this fleet")
            code.expiry != null && pickupTime != null && pickupTime.isAfter(code.expiry) ->
                return refusal(422, "COUPON-SERVICE-05", "$text expires before the pickup")
            code.cardOnly && paidWith != null && paidWith in NOT_CARDS -> return refusal(422, "COUPON-SERVICE-06", "$text needs a card")
        }
        promoCodes.compute(passenger) { _, held -> (listOf(code) + held.orEmpty()).toMutableList() }
        // Applied to the booking, a code is for the fleet of the booking's offer.
        bookingHost.setBooking(booking + ("promoCode" to codeEntry(code) + ("fleetId" to (code.fleetId ?: bookingFleet))), passenger)
        return Reply(200, listOf(codeEntry(code)))
    }

    private fun codeEntry(code: Code) = mapOf(
        "id" to code.code, "name" to code.code, "discount" to mapOf("amount" to code.amount, "type" to code.type),
        "expiryDate" to code.expiry?.toOffsetDateTime()?.toString(), "fleetId" to code.fleetId,
    )

    private fun customFieldsOf(passenger: String): Reply {
        val values = bookingHost.booking(passenger)?.get("customFields") as? Map<*, *>
        return Reply(200, customFields.map { mapOf("id" to it.id, "label" to it.label, "required" to it.required, "value" to values?.get(it.id)) })
    }

    private fun confirm(passenger: String): Reply {
        val booking = bookingHost.booking(passenger).orEmpty()
        val (fleet, offer) = offer((booking["offer"] as? Map<*, *>)?.get("id") as? String)
            ?: return refusal(409, "OFFER_UNAVAILABLE", "Choose an offer to book")
        val pickup = booking["pickup"] as? Map<*, *>
        val destination = booking["destination"] as? Map<*, *>
        val route = route(
            mapOf(
                "pickupLatitude" to pickup?.get("latitude"), "pickupLongitude" to pickup?.get("longitude"),
                "destinationLatitude" to destination?.get("latitude"), "destinationLongitude" to destination?.get("longitude"),
            ).mapValues { it.value?.toString().orEmpty() }
        )
        if (route == null || !fleet.serves(route)) return refusal(422, "NO_COVERAGE", "${fleet.name} does not serve this route")
        val values = booking["customFields"] as? Map<*, *>
        customFields.firstOrNull { field -> field.required && (values?.get(field.id) as? String).isNullOrBlank() }?.let {
            return refusal(422, "CUSTOM_FIELDS_REQUIRED", "${it.label} is required")
        }
        val paidWith = booking["paymentMethod"] as? String ?: return refusal(402, "PAYMENT_REQUIRED", "Choose a payment method")
        if (paidWith == CASH && !fleet.takesCash) return refusal(422, "CASH_NOT_ALLOWED", "${fleet.name} takes no cash")
        val rules = travelRules
        val destinationTypes = (destination?.get("locationTypes") as? List<*>).orEmpty()
        if (rules.forbiddenLocationType != null && rules.forbiddenLocationType in destinationTypes) {
            return refusal(422, "TRAVEL_RULE_LOCATION", rules.locationRule ?: "Location rule")
        }
        val pickupTime = (booking["pickupTime"] as? String)?.let(ZonedDateTime::parse)
        if ((pickupTime ?: ZonedDateTime.now()).hour !in rules.allowedHours) {
            return refusal(422, "TRAVEL_RULE_PERIOD", rules.periodRule ?: "Period rule")
        }
        val fare = fareOf(fleet, offer, route)["amount"] as Double
        if (rules.maxAmount != null && fare > rules.maxAmount) return refusal(422, "TRAVEL_RULE_MAX_AMOUNT", rules.maxAmountRule ?: "Amount rule")
        if (placed.count { (it["offer"] as? Map<*, *>)?.get("fleetId") == fleet.id } >= fleet.capacity) {
            return refusal(429, "CAPACITY_REACHED", "${fleet.name} takes no more bookings now")
        }
        val reference = references.incrementAndGet()
        val booked = booking + mapOf(
            "id" to "booking-$reference",
            "reference" to "R$reference",
            "status" to when {
                pickupTime != null -> "UPCOMING_BOOKING"
                payments.authorizationRequired(paidWith, passenger) -> "NO_AUTHORISATION"
                else -> "SEARCHING_DRIVER"
            },
        )
        placed += booked
        bookingHost.setBooking(booked, passenger)
        return Reply(200, booked)
    }

    private fun route(query: Map<String, String>): Route? {
        fun coordinate(name: String, range: ClosedFloatingPointRange<Double>) = query[name]?.toDoubleOrNull()?.takeIf { it in range }
        return Route(
            coordinate("pickupLatitude", -90.0..90.0) ?: return null,
            coordinate("pickupLongitude", -180.0..180.0) ?: return null,
            coordinate("destinationLatitude", -90.0..90.0) ?: return null,
            coordinate("destinationLongitude", -180.0..180.0) ?: return null,
        )
    }

    private fun money(amount: Double) = (amount * 100).roundToLong() / 100.0

    private fun passenger(exchange: HttpExchange) = exchange.requestHeaders.getFirst("Authorization") ?: BookingHostBackend.PASSENGER

    private fun answer(exchange: HttpExchange, vararg methods: String, handle: (HttpExchange) -> Reply) = sendReply(json, exchange) {
        if (it.requestMethod !in methods) Reply(405, mapOf("message" to "method not allowed")) else handle(it)
    }

    private companion object {
        const val DRIVER_SPEED_KMH = 30.0
        const val CASH = "cash"

        /** The keys of the methods that are not cards: cash, and a business account. */
        val NOT_CARDS = setOf(CASH, "business")
    }
}
