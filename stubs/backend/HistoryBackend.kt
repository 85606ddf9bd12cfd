// Stand-in for the backend's booking history endpoints (part of backend.BackendStandIn, which serves
// them): the passenger's bookings, paged, split by their time and status. They are the booking the
// passenger placed in the run (BookingHostBackend's current booking, once it has a status) and the
// rides held here (12 past ones, one a day back, one in four of them cancelled; a ride under way;
// two pre-bookings ahead), each between two entries of BookingHostBackend's address book, its fare
// 3.00 plus 1.80 a kilometre, held in memory.
//   GET /v1/bookings?type=upcoming|active|past[&page=1&pageSize=10] -> {"bookings": [...], "page",
//       "pageCount", "total"}: upcoming are pre-bookings whose pickup time is ahead, soonest first;
//       past are completed, delivered or cancelled bookings and pre-bookings whose time went by
//       without a driver, latest first; active are the rest (waiting for or riding with a driver),
//       soonest first. 400 for another type or a page or page size below 1.
//   GET /v1/bookings/{id} -> that booking; 404 for an id the passenger has no booking under.
// A booking: {id, status, pickup, destination, vias, pickupTime (ISO-8601 with offset), fare,
// driver {name}, vehicle {description, plate}, paymentMethod {type: card|cash, id, brand, last4},
// bankStatementDescriptor}; the placed booking as it was sent, with the id "current" if it has none.
package backend

import com.fasterxml.jackson.module.kotlin.jacksonObjectMapper
import com.sun.net.httpserver.HttpExchange
import com.sun.net.httpserver.HttpHandler
import java.time.OffsetDateTime
import java.time.ZoneOffset
import java.time.temporal.ChronoUnit
import kotlin.math.ceil

class HistoryBackend(private val bookingHost: BookingHostBackend) {
    private val json = jacksonObjectMapper()
    private val start: OffsetDateTime = OffsetDateTime.now(ZoneOffset.UTC).truncatedTo(ChronoUnit.MINUTES)

    /** The rides held for the passenger "me", as the backend sends them. */
    val held: MutableList<Map<String, Any?>> = mutableListOf<Map<String, Any?>>().apply {
        for (day in 1..12) {
            val cancelled = day % 4 == 3
            add(ride("past-$day", if (cancelled) "CANCELLED" else "COMPLETED", start.minusDays(day.toLong()), day, day + 3, !cancelled))
        }
        add(ride("active-1", "DRIVER_ASSIGNED", start.minusMinutes(5), 3, 1, true))
        add(ride("upcoming-1", "UPCOMING_BOOKING", start.plusDays(1), 6, 7, false))
        add(ride("upcoming-2", "UPCOMING_BOOKING", start.plusDays(3), 0, 2, false))
    }

    /** The paths and their handlers, for BackendStandIn to serve. */
    fun handlers(): Array<Pair<String, HttpHandler>> = arrayOf("/v1/bookings" to HttpHandler(::serve))

    /** [passenger]'s bookings: the held ones (for "me") and the one placed in the run. */
    fun bookings(passenger: String = BookingHostBackend.PASSENGER): List<Map<String, Any?>> {
        val placed = bookingHost.booking(passenger)?.takeIf { it["status"] != null }?.let { mapOf("id" to "current") + it }
        return (if (passenger == BookingHostBackend.PASSENGER) held else emptyList()) + listOfNotNull(placed)
    }

    /** upcoming, active or past, as the list of [booking] says at [now]. */
    fun kindOf(booking: Map<String, Any?>, now: OffsetDateTime = OffsetDateTime.now()): String {
        val time = (booking["pickupTime"] as? String)?.let(OffsetDateTime::parse)
        return when (booking["status"]) {
            "COMPLETED", "DELIVERED", "CANCELLED" -> "past"
            "UPCOMING_BOOKING" -> if (time == null || time.isAfter(now)) "upcoming" else "past"
            else -> "active"
        }
    }

    private fun ride(id: String, status: String, time: OffsetDateTime, from: Int, to: Int, withDriver: Boolean): Map<String, Any?> {
        val book = bookingHost.addressBook
        val (pickup, destination) = book[from % book.size] to book[to % book.size]
        val km = BookingHostBackend.distanceKm(pickup.latitude, pickup.longitude, destination.latitude, destination.longitude)
        val card = from % 2 == 0
        return mapOf(
            "id" to id,
            "status" to status,
            "pickup" to address(pickup),
            "destination" to address(destination),
            "vias" to emptyList<Any>(),
            "pickupTime" to time.toString(),
            "fare" to if (status == "CANCELLED") null else Math.round((3.0 + 1.8 * km) * 100) / 100.0,
            "driver" to if (withDriver) mapOf("name" to DRIVERS[from % DRIVERS.size]) else null,
            "vehicle" to if (withDriver) mapOf("description" to "Toyota Prius", "plate" to "LX19 A${"%02d".format(from)}") else null,
            "paymentMethod" to if (card) mapOf("type" to "card", "id" to "card-4242", "brand" to "VISA", "last4" to "4242") else mapOf("type" to "cash", "id" to "cash"),
            "bankStatementDescriptor" to if (card) "RIDES*$id" else null,
        ) + if (status == "UPCOMING_BOOKING") mapOf("offer" to mapOf("id" to "city-cabs-saloon", "name" to "Saloon", "fleetId" to "city-cabs", "passengerCount" to 4)) else emptyMap()
    }

    private fun address(place: BookingHostBackend.Place) =
        mapOf("id" to place.id, "address" to place.address, "latitude" to place.latitude, "longitude" to place.longitude)

    private fun serve(exchange: HttpExchange) = sendReply(json, exchange) { answer(it).let { (status, body) -> Reply(status, body) } }

    private fun answer(exchange: HttpExchange): Pair<Int, Any?> {
        if (exchange.requestMethod != "GET") return 405 to mapOf("message" to "method not allowed")
        val passenger = exchange.requestHeaders.getFirst("Authorization") ?: BookingHostBackend.PASSENGER
        val id = exchange.requestURI.path.removePrefix("/v1/bookings").trim('/')
        if (id.isNotEmpty()) {
            return bookings(passenger).firstOrNull { it["id"] == id }?.let { 200 to it }
                ?: (404 to mapOf("message" to "no booking $id"))
        }
        val query = query(exchange)
        val type = query["type"]
        if (type !in listOf("upcoming", "active", "past")) return 400 to mapOf("message" to "type must be upcoming, active or past: $type")
        val page = query["page"]?.toIntOrNull() ?: if (query["page"] == null) 1 else 0
        val pageSize = query["pageSize"]?.toIntOrNull() ?: if (query["pageSize"] == null) 10 else 0
        if (page < 1 || pageSize < 1) return 400 to mapOf("message" to "page and pageSize start at 1")
        val now = OffsetDateTime.now()
        val time = { booking: Map<String, Any?> -> (booking["pickupTime"] as? String)?.let(OffsetDateTime::parse) ?: now }
        val ofType = bookings(passenger).filter { kindOf(it, now) == type }.sortedBy(time)
            .let { if (type == "past") it.reversed() else it }
        return 200 to mapOf(
            "bookings" to ofType.drop((page - 1) * pageSize).take(pageSize),
            "page" to page,
            "pageCount" to ceil(ofType.size / pageSize.toDouble()).toInt(),
            "total" to ofType.size,
        )
    }

    private companion object {
        val DRIVERS = listOf("Sam Taylor", "Priya Shah", "Tom Okafor", "Lena Novak")
    }
}
