// Stand-in for the backend's delivery endpoints (part of backend.BackendStandIn, which serves them):
// the delivery time slots of each day, a delivery's fare from its distance, and each passenger's
// deliveries, held in memory; every answer is computed from them and the request.
//   GET    /v1/deliveries/timeslots?date=YYYY-MM-DD -> {"date", "slots": [{start, end}]}: hourly
//          slots from [openHour] to [closeHour] (London time) on the days from today to [daysAhead]
//          days ahead, without those that have ended; none on other days. 400 for a bad date.
//   POST   /v1/deliveries/fare {pickup, destination} -> {"amount": 4.00 plus 1.50 a kilometre,
//          "chargeType": "FIXED"}; 400 without both points.
//   POST   /v1/deliveries {pickup, destination, pickupTime, paymentMethod} -> 201 {id, reference,
//          status, stop}: a scheduled delivery is UPCOMING_BOOKING; one as soon as possible goes to
//          the nearest driver within 5 km (DRIVER_ASSIGNED, the stop its pickup) or waits for one (no
//          status), and is the passenger's ride under way: BookingHostBackend's current booking (the
//          one it was sent from) takes its id, reference and status (SEARCHING_DRIVER while it waits),
//          and RideBackend's ride its status and driver. Refused with {code, message}: 400
//          MISSING_FIELDS without both addresses (text and point), 402 PAYMENT_METHOD_REQUIRED without
//          a payment method, 402 CARD_VERIFICATION_REQUIRED for a card not verified yet
//          (PaymentsBackend.needsVerification), 422 INVALID_BOOKING_DATE for a time outside the slots,
//          422 NO_COVERAGE for an address over 30 km from every address of the address book, 409
//          DELIVERY_COUNT with [maxDeliveries] under way.
//   GET    /v1/deliveries/current -> the passenger's latest delivery under way; 404 without one.
//   DELETE /v1/deliveries/current -> drops it; 404 without one.
package backend

import com.fasterxml.jackson.module.kotlin.jacksonObjectMapper
import com.fasterxml.jackson.module.kotlin.readValue
import com.sun.net.httpserver.HttpExchange
import com.sun.net.httpserver.HttpHandler
import java.time.LocalDate
import java.time.OffsetDateTime
import java.time.ZoneId
import java.time.ZonedDateTime
import java.util.concurrent.ConcurrentHashMap
import java.util.concurrent.CopyOnWriteArrayList
import java.util.concurrent.atomic.AtomicInteger

class DeliveryBackend(private val bookingHost: BookingHostBackend, private val rides: RideBackend, private val payments: PaymentsBackend) {
    private val json = jacksonObjectMapper()
    private val ids = AtomicInteger()
    private val deliveries = ConcurrentHashMap<String, MutableList<Map<String, Any?>>>()

    @Volatile var openHour = 8
    @Volatile var closeHour = 20
    @Volatile var daysAhead = 7L
    @Volatile var maxDeliveries = 3

    /** Every delivery request received, as it was sent. */
    val requests: MutableList<Map<String, Any?>> = CopyOnWriteArrayList()

    /** [passenger]'s deliveries under way, oldest first. */
    fun deliveries(passenger: String = BookingHostBackend.PASSENGER): List<Map<String, Any?>> = deliveries[passenger].orEmpty().toList()

    /** The paths and their handlers, for BackendStandIn to serve. */
    fun handlers(): Array<Pair<String, HttpHandler>> = arrayOf("/v1/deliveries" to HttpHandler(::serve))

    /** [day]'s slots, each from its start to its end, as of [now]. */
    fun slots(day: LocalDate, now: ZonedDateTime = ZonedDateTime.now(ZONE)): List<Pair<ZonedDateTime, ZonedDateTime>> {
        val today = now.withZoneSameInstant(ZONE).toLocalDate()
        if (day.isBefore(today) || day.isAfter(today.plusDays(daysAhead))) return emptyList()
        return (openHour until closeHour).map { hour -> day.atTime(hour, 0).atZone(ZONE).let { it to it.plusHours(1) } }
            .filter { (_, end) -> end.isAfter(now) }
    }

    private fun serve(exchange: HttpExchange) = sendReply(json, exchange) { answer(it).let { (status, body) -> Reply(status, body) } }

    private fun answer(exchange: HttpExchange): Pair<Int, Any?> {
        val passenger = exchange.requestHeaders.getFirst("Authorization") ?: BookingHostBackend.PASSENGER
        val path = exchange.requestURI.path.removePrefix("/v1/deliveries").trim('/')
        return when (exchange.requestMethod to path) {
            "GET" to "timeslots" -> timeSlots(exchange.requestURI.rawQuery.orEmpty())
            "POST" to "fare" -> fare(json.readValue(exchange.requestBody))
            "POST" to "" -> create(passenger, json.readValue(exchange.requestBody))
            "GET" to "current" -> deliveries(passenger).lastOrNull()?.let { 200 to it } ?: NONE
            "DELETE" to "current" -> deliveries[passenger]?.let { held -> held.removeLastOrNull()?.let { 200 to it } } ?: NONE
            else -> 404 to mapOf("message" to "no such endpoint: ${exchange.requestMethod} ${exchange.requestURI.path}")
        }
    }

    private fun timeSlots(query: String): Pair<Int, Any?> {
        val date = query.split('&').firstOrNull { it.startsWith("date=") }?.removePrefix("date=")
        val day = date?.let { runCatching { LocalDate.parse(it) }.getOrNull() } ?: return 400 to mapOf("message" to "date must be YYYY-MM-DD: $date")
        val slots = slots(day).map { (start, end) -> mapOf("start" to start.toOffsetDateTime().toString(), "end" to end.toOffsetDateTime().toString()) }
        return 200 to mapOf("date" to day.toString(), "slots" to slots)
    }

    private fun point(address: Any?): Pair<Double, Double>? {
        val map = address as? Map<*, *> ?: return null
        val latitude = (map["latitude"] as? Number)?.toDouble() ?: return null
        val longitude = (map["longitude"] as? Number)?.toDouble() ?: return null
        return latitude to longitude
    }

    private fun km(from: Pair<Double, Double>, to: Pair<Double, Double>) = BookingHostBackend.distanceKm(from.first, from.second, to.first, to.second)

    private fun fare(route: Map<String, Any?>): Pair<Int, Any?> {
        val pickup = point(route["pickup"]) ?: return 400 to mapOf("message" to "pickup has no point")
        val destination = point(route["destination"]) ?: return 400 to mapOf("message" to "destination has no point")
        return 200 to mapOf("amount" to Math.round((4.0 + 1.5 * km(pickup, destination)) * 100) / 100.0, "chargeType" to "FIXED")
    }

    private fun refuse(status: Int, code: String, message: String) = status to mapOf("code" to code, "message" to message)

    private fun create(passenger: String, delivery: Map<String, Any?>): Pair<Int, Any?> {
        requests += delivery
        val missing = listOf("pickup", "destination").filter {
            point(delivery[it]) == null || ((delivery[it] as Map<*, *>)["address"] as? String).isNullOrBlank()
        }
        if (missing.isNotEmpty()) return refuse(400, "MISSING_FIELDS", "missing: ${missing.joinToString()}")
        val method = delivery["paymentMethod"] as? String
        if (method.isNullOrBlank()) return refuse(402, "PAYMENT_METHOD_REQUIRED", "no payment method")
        if (payments.needsVerification(method, passenger)) return refuse(402, "CARD_VERIFICATION_REQUIRED", "the card must be verified")
        val time = (delivery["pickupTime"] as? String)?.let {
            runCatching { OffsetDateTime.parse(it).toZonedDateTime() }.getOrNull() ?: return refuse(400, "MISSING_FIELDS", "not a time: $it")
        }
        if (time != null && slots(time.withZoneSameInstant(ZONE).toLocalDate()).none { (start, end) -> !time.isBefore(start) && time.isBefore(end) }) {
            return refuse(422, "INVALID_BOOKING_DATE", "no delivery time slot holds $time")
        }
        val pickup = point(delivery["pickup"])!!
        val covered = { p: Pair<Double, Double> -> bookingHost.addressBook.any { km(p, it.latitude to it.longitude) <= COVERAGE_KM } }
        if (!covered(pickup) || !covered(point(delivery["destination"])!!)) return refuse(422, "NO_COVERAGE", "outside the delivery area")
        if (deliveries(passenger).size >= maxDeliveries) return refuse(409, "DELIVERY_COUNT", "$maxDeliveries deliveries under way")
        val driver = bookingHost.drivers.minByOrNull { km(it, pickup) }?.takeIf { time == null && km(it, pickup) <= DRIVER_KM }
        val id = ids.incrementAndGet()
        val held = mapOf(
            "id" to "delivery-$id",
            "reference" to "D%05d".format(id),
            "status" to when {
                time != null -> "UPCOMING_BOOKING"
                driver != null -> "DRIVER_ASSIGNED"
                else -> null
            },
            "stop" to if (driver != null) delivery["pickup"] else null,
        )
        deliveries.computeIfAbsent(passenger) { CopyOnWriteArrayList() } += held
        if (time == null) {
            val status = held["status"] as String? ?: "SEARCHING_DRIVER"
            val placed = mapOf("id" to held["id"], "reference" to held["reference"], "status" to status)
            bookingHost.setBooking(bookingHost.booking(passenger).orEmpty() + placed, passenger)
            rides.ride(passenger)?.apply {
                this.status = status
                driverId = driver?.let { rides.drivers[bookingHost.drivers.indexOf(it)].id }
            }
        }
        return 201 to held
    }

    private companion object {
        val ZONE: ZoneId = ZoneId.of("Europe/London")
        const val COVERAGE_KM = 30.0
        const val DRIVER_KM = 5.0
        val NONE = 404 to mapOf("message" to "no delivery under way")
    }
}
