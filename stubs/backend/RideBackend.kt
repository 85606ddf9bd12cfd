// Stand-in for the backend's ride endpoints (part of backend.BackendStandIn, which serves them): the
// passenger's ride under way is BookingHostBackend's current booking once it has a status; this
// holds what dispatch and the driver's side do to it (status, driver), its payment authorization,
// cancellation, tip and rating, in memory. The driver's app is played by [driver] (start.sh's
// `driver accept|arrive|pickup|dropoff|cancel` step).
//   GET /v1/rides/current -> {id, status, waitingTime (seconds for the nearest free driver to reach
//       the pickup at 30 km/h, while searching), driverId}; 404 with no placed booking.
//   GET /v1/drivers/{id} -> {id, firstName, name, phoneNumber, vehicle {make, model, registration,
//       taxiNumber}}; 404 for an unknown id.
//   POST /v1/rides/current/cancellation {reason, text} -> the ride, CANCELLED; 409 once the
//       passenger is on board or the ride has ended; 400 for the reason OTHER without a text.
//   GET /v1/rides/current/payment-authorization -> {status: NO_AUTHORISATION | REDIRECTING |
//       COMPLETED, redirectUrl}; POST it {bookingReference, paymentToken} -> REDIRECTING, with the
//       bank's page; POST .../confirmation -> COMPLETED, and dispatch searches a driver. A ride needs
//       one when it was placed NO_AUTHORISATION (its status is then that of its authorization).
//   GET|PUT /v1/rides/current/tip {type: AMOUNT|PERCENTAGE, amount} -> {tip, defaultTip, options};
//       400 for an amount not above 0 or above 100, or a percentage out of 1..100 (validation.TipValidator's bounds).
//   POST /v1/rides/current/rating {bookingId, rating, comment} -> held; 400 for stars out of 1..5.
//   GET|PUT /v1/passengers/me/tip {type, amount} -> {defaultTip, options}: the passenger's default
//       tip, which each ride's tip starts from; refused as a ride's tip is.
package backend

import com.fasterxml.jackson.module.kotlin.jacksonObjectMapper
import com.fasterxml.jackson.module.kotlin.readValue
import com.sun.net.httpserver.HttpExchange
import com.sun.net.httpserver.HttpHandler
import java.util.concurrent.ConcurrentHashMap
import kotlin.math.roundToInt

class RideBackend(private val bookingHost: BookingHostBackend) {
    /** A driver the dispatch can assign, at the position of BookingHostBackend's driver of the same index. */
    data class Driver(val id: String, val firstName: String, val name: String, val phoneNumber: String, val make: String, val model: String, val registration: String, val taxiNumber: String?)

    val drivers = listOf(
        Driver("driver-1", "Amara", "Amara Okafor", "+442079460101", "Toyota", "Prius", "LX19 ABC", "1042"),
        Driver("driver-2", "Tomasz", "Tomasz Nowak", "+442079460102", "Skoda", "Octavia", "LB20 XYZ", null),
        Driver("driver-3", "Priya", "Priya Shah", "+442079460103", "Kia", "Niro", "LC21 KLM", "2077"),
    )

    /** What the backend holds of a passenger's ride beside the booking itself. */
    data class Ride(
        var status: String? = null,
        var driverId: String? = null,
        var cancellation: Map<String, Any?>? = null,
        var authorization: String = "COMPLETED",
        var tip: Map<String, Any?>? = null,
        var rating: Map<String, Any?>? = null,
    )

    private val rides = ConcurrentHashMap<String, Ride>()

    /** Each passenger's default tip, once they set one. */
    val defaultTips = ConcurrentHashMap<String, Map<String, Any?>>()
    private val json = jacksonObjectMapper()

    /** [passenger]'s ride as held here, null while they have no placed booking. */
    fun ride(passenger: String = BookingHostBackend.PASSENGER): Ride? {
        val booking = bookingHost.booking(passenger)?.takeIf { it["status"] != null } ?: return null
        // A booking placed paid with a card whose bank must authorize it awaits that authorization.
        return rides.getOrPut(passenger) { Ride(authorization = if (booking["status"] == "NO_AUTHORISATION") "NO_AUTHORISATION" else "COMPLETED") }
            .also { if (it.status == null) it.status = booking["status"] as String }
    }

    /** How many times the app has read a payment authorization's status. */
    @Volatile
    var authorizationReads = 0
        private set

    /**
     * Plays the driver's app on [passenger]'s ride: accept (the nearest driver is assigned), arrive,
     * pickup, dropoff or cancel. Returns why the step can't be taken, or null once it is.
     */
    fun driver(step: String, passenger: String = BookingHostBackend.PASSENGER): String? {
        val ride = ride(passenger) ?: return "no ride under way"
        val (from, to) = when (step) {
            "accept" -> setOf("SEARCHING_DRIVER", "NO_AUTHORISATION", "REDIRECTING") to "DRIVER_ASSIGNED"
            "arrive" -> setOf("DRIVER_ASSIGNED") to "DRIVER_ARRIVED"
            "pickup" -> setOf("DRIVER_ASSIGNED", "DRIVER_ARRIVED") to "IN_PROGRESS"
            "dropoff" -> setOf("IN_PROGRESS") to "COMPLETED"
            "cancel" -> setOf("SEARCHING_DRIVER", "DRIVER_ASSIGNED", "DRIVER_ARRIVED") to "CANCELLED"
            else -> return "no such driver step: $step"
        }
        if (ride.status !in from) return "the ride is ${ride.status}: can't $step"
        if (step == "accept") ride.driverId = drivers[nearestDriver(passenger)?.first ?: 0].id
        ride.status = to
        return null
    }

    /** The paths and their handlers, for BackendStandIn to serve. */
    fun handlers(): Array<Pair<String, HttpHandler>> = arrayOf(
        "/v1/rides/current" to HttpHandler { answer(it) { ex -> current(ex) } },
        "/v1/drivers/" to HttpHandler { answer(it) { ex -> driverOf(ex) } },
        "/v1/passengers/me/tip" to HttpHandler { answer(it) { ex -> defaultTip(ex) } },
    )

    private fun current(exchange: HttpExchange): Reply {
        val passenger = exchange.requestHeaders.getFirst("Authorization") ?: BookingHostBackend.PASSENGER
        val ride = ride(passenger) ?: return Reply(404, mapOf("message" to "no ride under way"))
        val method = exchange.requestMethod
        return when (exchange.requestURI.path.removePrefix("/v1/rides/current")) {
            "" -> if (method == "GET") Reply(200, rideOf(ride, passenger)) else notAllowed()
            "/cancellation" -> if (method == "POST") cancel(ride, passenger, json.readValue(exchange.requestBody)) else notAllowed()
            "/payment-authorization" -> when (method) {
                "GET" -> Reply(200, authorizationOf(ride)).also { authorizationReads++ }
                "POST" -> Reply(200, authorizationOf(ride.apply { authorization = "REDIRECTING"; if (status == "NO_AUTHORISATION") status = "REDIRECTING" }))
                else -> notAllowed()
            }
            "/payment-authorization/confirmation" ->
                if (method == "POST") Reply(200, authorizationOf(ride.apply {
                    authorization = "COMPLETED"
                    if (status == "NO_AUTHORISATION" || status == "REDIRECTING") status = "SEARCHING_DRIVER"
                })) else notAllowed()
            "/tip" -> when (method) {
                "GET" -> Reply(200, tipOf(ride, passenger))
                "PUT" -> setTip(ride, passenger, json.readValue(exchange.requestBody))
                else -> notAllowed()
            }
            "/rating" -> if (method == "POST") rate(ride, json.readValue(exchange.requestBody)) else notAllowed()
            else -> Reply(404, mapOf("message" to "no such endpoint: ${exchange.requestURI.path}"))
        }
    }

    private fun rideOf(ride: Ride, passenger: String) = mapOf(
        "id" to "current",
        "status" to ride.status,
        "driverId" to ride.driverId,
        "waitingTime" to if (ride.status == "SEARCHING_DRIVER") nearestDriver(passenger)?.second else null,
    )

    private fun cancel(ride: Ride, passenger: String, request: Map<String, Any?>): Reply {
        if (ride.status in setOf("IN_PROGRESS", "COMPLETED", "DELIVERED", "CANCELLED")) {
            return Reply(409, mapOf("message" to "the ride is ${ride.status}: it can no longer be cancelled"))
        }
        if (request["reason"] == "OTHER" && (request["text"] as? String).isNullOrBlank()) {
            return Reply(400, mapOf("message" to "a reason of your own needs a text"))
        }
        ride.cancellation = request
        ride.status = "CANCELLED"
        return Reply(200, rideOf(ride, passenger))
    }

    private fun authorizationOf(ride: Ride) = mapOf(
        "status" to ride.authorization,
        "redirectUrl" to if (ride.authorization == "REDIRECTING") BANK_PAGE else null,
    )

    private fun tipOf(ride: Ride, passenger: String) =
        mapOf("tip" to ride.tip, "defaultTip" to defaultTipOf(passenger), "options" to TIP_OPTIONS)

    private fun defaultTipOf(passenger: String) = defaultTips[passenger] ?: DEFAULT_TIP

    private fun setTip(ride: Ride, passenger: String, tip: Map<String, Any?>): Reply {
        ride.tip = checkedTip(tip).getOrElse { return Reply(400, mapOf("message" to it.message)) }
        return Reply(200, tipOf(ride, passenger))
    }

    private fun defaultTip(exchange: HttpExchange): Reply {
        val passenger = exchange.requestHeaders.getFirst("Authorization") ?: BookingHostBackend.PASSENGER
        when (exchange.requestMethod) {
            "GET" -> Unit
            "PUT" -> defaultTips[passenger] = checkedTip(json.readValue(exchange.requestBody)).getOrElse { return Reply(400, mapOf("message" to it.message)) }
            else -> return notAllowed()
        }
        return Reply(200, mapOf("defaultTip" to defaultTipOf(passenger), "options" to TIP_OPTIONS))
    }

    /** [tip] as it is held, or why it is refused. */
    private fun checkedTip(tip: Map<String, Any?>): kotlin.Result<Map<String, Any?>> {
        val amount = (tip["amount"] as? Number)?.toDouble() ?: return kotlin.Result.failure(IllegalArgumentException("a tip needs an amount"))
        val valid = when (tip["type"]) {
            "AMOUNT" -> amount > 0 && amount <= 100
            "PERCENTAGE" -> amount == Math.floor(amount) && amount in 1.0..100.0
            else -> return kotlin.Result.failure(IllegalArgumentException("a tip is an AMOUNT or a PERCENTAGE"))
        }
        if (!valid) return kotlin.Result.failure(IllegalArgumentException("a tip of ${tip["type"]} is above 0 and at most 100 (a percentage whole)"))
        return kotlin.Result.success(mapOf("type" to tip["type"], "amount" to amount))
    }

    private fun rate(ride: Ride, rating: Map<String, Any?>): Reply {
        val stars = (rating["rating"] as? Number)?.toDouble() ?: 0.0
        if (stars < 1 || stars > 5) return Reply(400, mapOf("message" to "a rating is 1 to 5 stars"))
        ride.rating = rating
        return Reply(200, rating)
    }

    private fun driverOf(exchange: HttpExchange): Reply {
        if (exchange.requestMethod != "GET") return notAllowed()
        val driver = drivers.firstOrNull { it.id == exchange.requestURI.path.removePrefix("/v1/drivers/") }
            ?: return Reply(404, mapOf("message" to "no such driver"))
        return Reply(200, mapOf(
            "id" to driver.id, "firstName" to driver.firstName, "name" to driver.name, "phoneNumber" to driver.phoneNumber,
            "vehicle" to mapOf("make" to driver.make, "model" to driver.model, "registration" to driver.registration, "taxiNumber" to driver.taxiNumber),
        ))
    }

    /** The index of the free driver nearest [passenger]'s pickup and the seconds they need to reach it. */
    private fun nearestDriver(passenger: String): Pair<Int, Int>? {
        val pickup = bookingHost.booking(passenger)?.get("pickup") as? Map<*, *> ?: return null
        val latitude = (pickup["latitude"] as? Number)?.toDouble() ?: return null
        val longitude = (pickup["longitude"] as? Number)?.toDouble() ?: return null
        return bookingHost.drivers.mapIndexed { index, (lat, lon) -> index to BookingHostBackend.distanceKm(lat, lon, latitude, longitude) }
            .minByOrNull { it.second }?.let { (index, km) -> index to (km / SPEED_KMH * 3600).roundToInt() }
    }

    private fun notAllowed() = Reply(405, mapOf("message" to "method not allowed"))

    private fun answer(exchange: HttpExchange, handle: (HttpExchange) -> Reply) = sendReply(json, exchange, handle)

    private companion object {
        const val SPEED_KMH = 30.0
        const val BANK_PAGE = "https://bank.rides.example/authorize"
        val DEFAULT_TIP = mapOf("type" to "AMOUNT", "amount" to 2.0)
        val TIP_OPTIONS = listOf(mapOf("type" to "AMOUNT", "amount" to 1.0), DEFAULT_TIP, mapOf("type" to "AMOUNT", "amount" to 5.0), mapOf("type" to "PERCENTAGE", "amount" to 10.0))
    }
}
