// Stand-in for the backend's pre-booking endpoints (part of backend.BackendStandIn, which serves
// them), held in memory:
//   GET  /v1/prebookings/window -> {earliest, latest}: the pickup times a pre-booking may take, from
//        MIN_LEAD_MINUTES to MAX_DAYS ahead of now (ISO-8601 with offset).
//   POST /v1/prebookings/validate {pickupTime} -> 204 when it falls in that window; 422 {code,
//        message} when it is too soon or too far ahead; 400 without a readable time.
//   PUT  /v1/prebookings/{id} {pickupTime, pickup?, destination?, vias?} -> 204: the upcoming
//        pre-booking (held, or the placed current one by its id or as "current") takes the time and the addresses
//        given ({address, latitude, longitude}); 422 for a time out of the window, 400 without a
//        readable time, 404 for an unknown id, 409 for a booking that is not an upcoming pre-booking.
//   POST /v1/prebookings/{id}/cancel {reason} -> 204: the booking (HistoryBackend's held ones, or
//        the placed current booking under the id "current") becomes CANCELLED with its reason; 400
//        without a reason, 404 for an unknown id, 409 for a booking that is not an upcoming
//        pre-booking.
//   GET  /v1/flights/{number} -> {flightNumber, airline, arrivalTime, terminal} for the flights held
//        here (each lands daily at its time, UTC: the next landing from now); 404 {code, message}
//        for another.
package backend

import com.fasterxml.jackson.module.kotlin.jacksonObjectMapper
import com.fasterxml.jackson.module.kotlin.readValue
import com.sun.net.httpserver.HttpExchange
import com.sun.net.httpserver.HttpHandler
import java.time.LocalTime
import java.time.OffsetDateTime
import java.time.ZoneOffset
import java.time.temporal.ChronoUnit

class PrebookingBackend(private val bookingHost: BookingHostBackend, private val history: HistoryBackend) {
    private val json = jacksonObjectMapper()

    /** A flight that lands daily at [arrival] (UTC). */
    data class Flight(val number: String, val airline: String, val arrival: LocalTime, val terminal: String)

    val flights = listOf(
        Flight("BA117", "British Airways", LocalTime.of(7, 15), "5"),
        Flight("AA100", "American Airlines", LocalTime.of(18, 40), "3"),
        Flight("EZY8452", "easyJet", LocalTime.of(12, 5), "N"),
    )

    /** The reasons given for cancelled pre-bookings, by booking id. */
    val cancellations = mutableMapOf<String, String>()

    fun handlers(): Array<Pair<String, HttpHandler>> = arrayOf(
        "/v1/prebookings" to HttpHandler { answer(it) { ex -> prebookings(ex) } },
        "/v1/flights" to HttpHandler { answer(it) { ex -> flight(ex) } },
    )

    fun window(now: OffsetDateTime = OffsetDateTime.now(ZoneOffset.UTC)) =
        now.plusMinutes(MIN_LEAD_MINUTES).truncatedTo(ChronoUnit.MINUTES) to now.plusDays(MAX_DAYS).truncatedTo(ChronoUnit.MINUTES)

    private fun prebookings(exchange: HttpExchange): Reply {
        val parts = exchange.requestURI.path.removePrefix("/v1/prebookings").trim('/').split('/')
        return when {
            parts == listOf("window") && exchange.requestMethod == "GET" ->
                window().let { (earliest, latest) -> Reply(200, mapOf("earliest" to earliest.toString(), "latest" to latest.toString())) }
            parts == listOf("validate") && exchange.requestMethod == "POST" -> validate(json.readValue(exchange.requestBody))
            parts.size == 1 && exchange.requestMethod == "PUT" -> update(parts[0], json.readValue(exchange.requestBody))
            parts.size == 2 && parts[1] == "cancel" && exchange.requestMethod == "POST" -> cancel(parts[0], json.readValue(exchange.requestBody))
            else -> Reply(404, mapOf("message" to "no such endpoint: ${exchange.requestMethod} ${exchange.requestURI.path}"))
        }
    }

    private fun validate(body: Map<String, Any?>): Reply {
        val time = (body["pickupTime"] as? String)?.let { runCatching { OffsetDateTime.parse(it) }.getOrNull() }
            ?: return Reply(400, mapOf("message" to "pickupTime is required"))
        val (earliest, latest) = window()
        return when {
            time.isBefore(earliest) -> Reply(422, mapOf("code" to "PREBOOKING_TOO_SOON", "message" to "A pre-booking starts $MIN_LEAD_MINUTES minutes from now at the earliest."))
            time.isAfter(latest) -> Reply(422, mapOf("code" to "PREBOOKING_TOO_FAR", "message" to "A pre-booking can be made up to $MAX_DAYS days ahead."))
            else -> Reply(204, null)
        }
    }

    private fun update(id: String, body: Map<String, Any?>): Reply {
        val time = (body["pickupTime"] as? String)?.let { runCatching { OffsetDateTime.parse(it) }.getOrNull() }
            ?: return Reply(400, mapOf("message" to "pickupTime is required"))
        val placed = bookingHost.booking()?.takeIf { id == "current" || it["id"] == id }
        val index = history.held.indexOfFirst { it["id"] == id }
        val booking = placed ?: history.held.getOrNull(index) ?: return Reply(404, mapOf("message" to "no booking $id"))
        if (booking["status"] != "UPCOMING_BOOKING") return Reply(409, mapOf("message" to "booking $id is not an upcoming pre-booking"))
        validate(mapOf("pickupTime" to time.toString())).takeIf { it.status != 204 }?.let { return it }
        val updated = booking + mapOf("pickupTime" to time.toString()) + listOf("pickup", "destination", "vias").mapNotNull { key -> body[key]?.let { key to it } }
        if (placed != null) bookingHost.setBooking(updated) else history.held[index] = updated
        return Reply(204, null)
    }

    private fun cancel(id: String, body: Map<String, Any?>): Reply {
        val reason = (body["reason"] as? String)?.takeIf { it.isNotBlank() }
            ?: return Reply(400, mapOf("message" to "a reason is required"))
        val placed = if (id == "current") bookingHost.booking() else null
        val index = history.held.indexOfFirst { it["id"] == id }
        val booking = placed ?: history.held.getOrNull(index) ?: return Reply(404, mapOf("message" to "no booking $id"))
        if (booking["status"] != "UPCOMING_BOOKING") return Reply(409, mapOf("message" to "booking $id is not an upcoming pre-booking"))
        val cancelled = booking + mapOf("status" to "CANCELLED", "cancellationReason" to reason)
        if (placed != null) bookingHost.setBooking(cancelled) else history.held[index] = cancelled
        cancellations[id] = reason
        return Reply(204, null)
    }

    private fun flight(exchange: HttpExchange): Reply {
        if (exchange.requestMethod != "GET") return Reply(405, mapOf("message" to "method not allowed"))
        val number = exchange.requestURI.path.removePrefix("/v1/flights").trim('/').uppercase()
        val flight = flights.firstOrNull { it.number == number }
            ?: return Reply(404, mapOf("code" to "FLIGHT_NOT_FOUND", "message" to "No flight $number is known."))
        val now = OffsetDateTime.now(ZoneOffset.UTC)
        val today = now.with(flight.arrival).truncatedTo(ChronoUnit.MINUTES)
        val arrival = if (today.isAfter(now)) today else today.plusDays(1)
        return Reply(200, mapOf("flightNumber" to flight.number, "airline" to flight.airline, "arrivalTime" to arrival.toString(), "terminal" to flight.terminal))
    }

    private fun answer(exchange: HttpExchange, handle: (HttpExchange) -> Reply) = sendReply(json, exchange, handle)

    companion object {
        const val MIN_LEAD_MINUTES = 10L
        const val MAX_DAYS = 7L
    }
}
