// Stand-in for the backend's payment and pairing endpoints (part of backend.BackendStandIn, which
// serves them): each passenger's payment methods (cards, and cash), their default, the pairing
// intents with the vehicles, held in memory; every answer is computed from them and the request.
//   GET    /v1/payment-methods -> {defaultMethod, methods: [{id, bookingPaymentType (card|cash), last4, brand,
//          expMonth, expYear, name, postalCode, country, dataSourceId}]}.
//   POST   /v1/payment-methods/cards {dataSourceId, number, expMonth, expYear, name, postalCode,
//          country} -> 201 the card; its last four digits and brand come from the number (which is
//          not kept); 400 for a number that fails the Luhn check or has a wrong length, or an
//          expiry that has passed.
//   PUT    /v1/payment-methods/cards/{id} {expMonth, expYear, name, postalCode, country} -> the card
//          (400 for a passed expiry); 404 for no such card. A card whose details were saved again so
//          is verified (as the bank's check would have it): deliveries are charged to verified cards only.
//   DELETE /v1/payment-methods/cards/{id} -> 204 (a default card stops being the default); 404.
//   PUT    /v1/payment-methods/default {key} -> {defaultMethod}; 404 for a key of no method. A card's
//          key is its id or its dataSourceId (the app keeps the latter); cash's is "cash".
//   GET    /v1/bookings/current/payment-method -> the method the current booking names (its
//          paymentMethod key), else the default; 404 with neither.
//   POST   /v1/pairing/intents {vehicleId} -> 201 {pairingIntentId, codeLength, driverName, driverImageUrl,
//          vehicleDescription}; the vehicle then shows a new code (codeShownIn); 404 for no such vehicle.
//   POST   /v1/pairing/intents/{id}/validate {code} -> {paired: true} when it is the code the
//          vehicle shows; 422 {code: wrong_code} for any other, and at the third wrong code 429
//          {code: too_many_attempts}, which ends the pairing; 404 for no such (or an ended) intent.
//   POST   /v1/pairing/intents/{id}/resend -> {codeLength}: the vehicle shows a new code.
//   DELETE /v1/pairing/intents/{id} -> 204: the pairing is dismissed.
//   GET    /v1/pairing/intents/{id}/fare -> {fareType: FIXED with a destination in the current
//          booking (3.00 + 1.50 a km from the vehicle), ESTIMATED without one (from 5.00), amount,
//          currency}.
//   POST   /v1/pairing/intents/{id}/finalize {paymentMethod} -> 201 {bookingId, reference}; 409
//          before the code is validated; 422 {code: payment_method_missing} without a payment method
//          the passenger holds. The current booking becomes the paired ride (status DRIVER_ASSIGNED).
package backend

import com.fasterxml.jackson.databind.ObjectMapper
import com.fasterxml.jackson.module.kotlin.jacksonObjectMapper
import com.fasterxml.jackson.module.kotlin.readValue
import com.sun.net.httpserver.HttpExchange
import com.sun.net.httpserver.HttpHandler
import java.time.YearMonth
import java.util.concurrent.ConcurrentHashMap
import java.util.concurrent.atomic.AtomicInteger
import kotlin.random.Random

class PaymentsBackend(private val bookingHost: BookingHostBackend) {
    /** A saved card: what the backend keeps of it. */
    data class Card(
        val id: String,
        val last4: String,
        val brand: String,
        val expMonth: Int,
        val expYear: Int,
        val name: String?,
        val postalCode: String?,
        val country: String?,
        val dataSourceId: String?,
    )

    /** A vehicle that a passenger can pair with, where it is and who drives it. */
    data class Vehicle(
        val id: String,
        val description: String,
        val driverName: String,
        val driverImageUrl: String?,
        val latitude: Double,
        val longitude: Double,
    )

    /** A pairing of a passenger with a vehicle. */
    data class Intent(val id: String, val passenger: String, val vehicleId: String, var paired: Boolean = false, var dismissed: Boolean = false, var wrongCodes: Int = 0)

    val vehicles: MutableMap<String, Vehicle> = ConcurrentHashMap(
        listOf(
            Vehicle("AB12CDE", "Blue Toyota Prius, AB12 CDE", "Sam Carter", null, 51.5300, -0.1230),
            Vehicle("XY34ZZZ", "Black Skoda Octavia, XY34 ZZZ", "Priya Shah", null, 51.5150, -0.1420),
        ).associateBy { it.id }
    )

    private val cards = ConcurrentHashMap<String, MutableMap<String, Card>>()
    private val defaults = ConcurrentHashMap<String, String>()
    private val intents = ConcurrentHashMap<String, Intent>()
    private val verified = ConcurrentHashMap.newKeySet<String>()
    private val codes = ConcurrentHashMap<String, String>()
    private val bookingsMade = ConcurrentHashMap<String, String>()
    private val sequence = AtomicInteger()
    private val random = Random(System.nanoTime())
    private val json: ObjectMapper = jacksonObjectMapper()

    /** The code the vehicle's display shows now (what the driver's device would show), if any. */
    fun codeShownIn(vehicleId: String): String? = codes[vehicleId]

    /** [passenger]'s saved cards. */
    fun cards(passenger: String = BookingHostBackend.PASSENGER): List<Card> = cards[passenger]?.values?.toList().orEmpty()

    /** [passenger]'s default payment method's key. */
    fun defaultMethod(passenger: String = BookingHostBackend.PASSENGER): String? = defaults[passenger]

    /** Saves a card for [passenger], keeping its last four digits and brand (from [number]). */
    fun addCard(
        number: String, expMonth: Int, expYear: Int, name: String? = null, postalCode: String? = null, country: String? = null,
        dataSourceId: String? = null, passenger: String = BookingHostBackend.PASSENGER,
    ): Card {
        val card = Card("card_${sequence.incrementAndGet()}", number.takeLast(4), brand(number), expMonth, expYear, name, postalCode, country, dataSourceId)
        cards.computeIfAbsent(passenger) { ConcurrentHashMap() }[card.id] = card
        return card
    }

    /**
     * Whether the card service has the bank authorize each payment with the payment method of this id
     * (a card's dataSourceId); AppDriver joins it to the Stripe stand-in's payment methods.
     */
    var authenticated: (String) -> Boolean = { false }

    /** Whether the bank must authorize [passenger]'s payments with the method [key] names: a card the card service says so of. */
    fun authorizationRequired(key: String, passenger: String = BookingHostBackend.PASSENGER): Boolean =
        cardByKey(passenger, key)?.dataSourceId?.let(authenticated) == true

    /** Whether [key] names a card of [passenger] that has not been verified (its details saved again). */
    fun needsVerification(key: String, passenger: String = BookingHostBackend.PASSENGER): Boolean =
        cardByKey(passenger, key)?.let { it.id !in verified } == true

    /** Makes the method [key] names [passenger]'s default; false when they hold no such method. */
    fun setDefaultMethod(key: String, passenger: String = BookingHostBackend.PASSENGER): Boolean {
        if (key != CASH && cardByKey(passenger, key) == null) return false
        defaults[passenger] = key
        return true
    }

    /** The paths and their handlers, for BackendStandIn to serve. */
    fun handlers(): Array<Pair<String, HttpHandler>> = arrayOf(
        "/v1/payment-methods" to HttpHandler { answer(it) { ex -> paymentMethods(ex) } },
        "/v1/bookings/current/payment-method" to HttpHandler { answer(it) { ex -> bookingPaymentMethod(ex) } },
        "/v1/pairing/intents" to HttpHandler { answer(it) { ex -> pairing(ex) } },
    )

    private fun message(status: Int, text: String, code: String? = null) = Reply(status, mapOf("message" to text, "code" to code))

    private fun paymentMethods(exchange: HttpExchange): Reply {
        val passenger = passenger(exchange)
        val held = cards.computeIfAbsent(passenger) { ConcurrentHashMap() }
        val path = exchange.requestURI.path.removePrefix("/v1/payment-methods").trim('/')
        val method = exchange.requestMethod
        return when {
            path.isEmpty() && method == "GET" -> Reply(200, methodsOf(passenger))
            path == "default" && method == "PUT" -> {
                val key = body(exchange)["key"] as? String ?: return message(400, "key is required")
                if (!setDefaultMethod(key, passenger)) return message(404, "no payment method $key")
                Reply(200, mapOf("defaultMethod" to key))
            }
            path == "cards" && method == "POST" -> {
                val body = body(exchange)
                val number = (body["number"] as? String)?.filter(Char::isDigit).orEmpty()
                if (number.length !in 12..19 || !luhn(number)) return message(400, "not a valid card number")
                val expiry = expiry(body) ?: return message(400, "the card has expired")
                val card = addCard(
                    number, expiry.monthValue, expiry.year, body["name"] as? String, body["postalCode"] as? String,
                    body["country"] as? String, body["dataSourceId"] as? String, passenger,
                )
                Reply(201, entry(card))
            }
            path.startsWith("cards/") && method == "PUT" -> {
                val card = held[path.removePrefix("cards/")] ?: return message(404, "no such card")
                val body = body(exchange)
                val expiry = expiry(body) ?: return message(400, "the card has expired")
                val updated = card.copy(
                    expMonth = expiry.monthValue, expYear = expiry.year, name = body["name"] as? String ?: card.name,
                    postalCode = body["postalCode"] as? String ?: card.postalCode, country = body["country"] as? String ?: card.country,
                )
                held[card.id] = updated
                verified += card.id
                Reply(200, entry(updated))
            }
            path.startsWith("cards/") && method == "DELETE" -> {
                val id = path.removePrefix("cards/")
                val card = held.remove(id) ?: return message(404, "no such card")
                defaults.remove(passenger, id)
                card.dataSourceId?.let { defaults.remove(passenger, it) }
                Reply(204, null)
            }
            else -> message(404, "no such endpoint: ${exchange.requestURI.path}")
        }
    }

    private fun bookingPaymentMethod(exchange: HttpExchange): Reply {
        val passenger = passenger(exchange)
        val key = bookingHost.booking(passenger)?.get("paymentMethod") as? String ?: defaults[passenger]
        if (key == CASH) return Reply(200, mapOf("id" to CASH, "bookingPaymentType" to CASH))
        val card = key?.let { cardByKey(passenger, it) } ?: return message(404, "the booking has no payment method")
        return Reply(200, entry(card))
    }

    private fun pairing(exchange: HttpExchange): Reply {
        val passenger = passenger(exchange)
        val parts = exchange.requestURI.path.removePrefix("/v1/pairing/intents").trim('/').split('/').filter { it.isNotEmpty() }
        val method = exchange.requestMethod
        if (parts.isEmpty()) {
            if (method != "POST") return message(405, "method not allowed")
            val vehicleId = (body(exchange)["vehicleId"] as? String)?.uppercase()?.filter(Char::isLetterOrDigit)
            val vehicle = vehicles[vehicleId] ?: return message(404, "no vehicle ${vehicleId.orEmpty()}")
            val intent = Intent("pairing_${sequence.incrementAndGet()}", passenger, vehicle.id)
            intents[intent.id] = intent
            codes[vehicle.id] = newCode()
            return Reply(
                201,
                mapOf(
                    "pairingIntentId" to intent.id, "codeLength" to CODE_LENGTH, "driverName" to vehicle.driverName,
                    "driverImageUrl" to vehicle.driverImageUrl, "vehicleDescription" to vehicle.description,
                ),
            )
        }
        val intent = intents[parts[0]]?.takeIf { it.passenger == passenger && !it.dismissed }
            ?: return message(404, "no such pairing")
        val vehicle = vehicles.getValue(intent.vehicleId)
        return when (parts.getOrNull(1) to method) {
            null to "DELETE" -> {
                intent.dismissed = true
                Reply(204, null)
            }
            "validate" to "POST" -> {
                val code = body(exchange)["code"] as? String
                if (code == null || code != codes[vehicle.id]) {
                    intent.wrongCodes++
                    if (intent.wrongCodes < MAX_WRONG_CODES) return message(422, "wrong code", "wrong_code")
                    intent.dismissed = true
                    return message(429, "too many attempts", "too_many_attempts")
                }
                intent.paired = true
                Reply(200, mapOf("paired" to true))
            }
            "resend" to "POST" -> {
                codes[vehicle.id] = newCode()
                Reply(200, mapOf("codeLength" to CODE_LENGTH))
            }
            "fare" to "GET" -> Reply(200, fare(passenger, vehicle))
            "finalize" to "POST" -> {
                if (!intent.paired) return message(409, "the pairing code has not been validated")
                val key = body(exchange)["paymentMethod"] as? String
                if (key == null || (key != CASH && cardByKey(passenger, key) == null)) {
                    return message(422, "no payment method", "payment_method_missing")
                }
                val bookingId = bookingsMade.computeIfAbsent(intent.id) { "booking_${sequence.incrementAndGet()}" }
                val booking = bookingHost.booking(passenger).orEmpty()
                bookingHost.place(booking + mapOf("status" to "DRIVER_ASSIGNED", "paymentMethod" to key), passenger)
                Reply(201, mapOf("bookingId" to bookingId, "reference" to "R-${bookingId.substringAfter('_').padStart(6, '0')}"))
            }
            else -> message(404, "no such endpoint: ${exchange.requestURI.path}")
        }
    }

    private fun fare(passenger: String, vehicle: Vehicle): Map<String, Any?> {
        val destination = bookingHost.booking(passenger)?.get("destination") as? Map<*, *>
        val latitude = (destination?.get("latitude") as? Number)?.toDouble()
        val longitude = (destination?.get("longitude") as? Number)?.toDouble()
        return if (latitude != null && longitude != null) {
            val km = BookingHostBackend.distanceKm(vehicle.latitude, vehicle.longitude, latitude, longitude)
            mapOf("fareType" to "FIXED", "amount" to Math.round((3.0 + 1.5 * km) * 100) / 100.0, "currency" to "GBP")
        } else {
            mapOf("fareType" to "ESTIMATED", "amount" to 5.0, "currency" to "GBP")
        }
    }

    private fun cardByKey(passenger: String, key: String): Card? = cards(passenger).firstOrNull { it.id == key || it.dataSourceId == key }

    private fun methodsOf(passenger: String): Map<String, Any?> = mapOf(
        "defaultMethod" to defaults[passenger],
        "methods" to cards(passenger).sortedBy { it.id.substringAfter('_').toInt() }.map(::entry) + mapOf("id" to CASH, "bookingPaymentType" to CASH),
    )

    private fun entry(card: Card) = mapOf(
        "id" to card.id, "bookingPaymentType" to "card", "last4" to card.last4, "brand" to card.brand, "expMonth" to card.expMonth,
        "expYear" to card.expYear, "name" to card.name, "postalCode" to card.postalCode, "country" to card.country,
        "dataSourceId" to card.dataSourceId,
    )

    /** The expiry sent, or null when it is missing, not a month, or has passed. */
    private fun expiry(body: Map<String, Any?>): YearMonth? {
        val month = (body["expMonth"] as? Number)?.toInt() ?: return null
        val year = (body["expYear"] as? Number)?.toInt() ?: return null
        if (month !in 1..12) return null
        return YearMonth.of(year, month).takeUnless { it.isBefore(YearMonth.now()) }
    }

    private fun newCode() = (1..CODE_LENGTH).joinToString("") { random.nextInt(10).toString() }

    private fun body(exchange: HttpExchange): Map<String, Any?> =
        exchange.requestBody.readBytes().takeIf { it.isNotEmpty() }?.let { json.readValue<Map<String, Any?>>(it) }.orEmpty()

    private fun passenger(exchange: HttpExchange) = exchange.requestHeaders.getFirst("Authorization") ?: BookingHostBackend.PASSENGER

    private fun answer(exchange: HttpExchange, handle: (HttpExchange) -> Reply) = sendReply(json, exchange, handle)

    companion object {
        const val CASH = "cash"
        const val CODE_LENGTH = 4
        const val MAX_WRONG_CODES = 3

        fun luhn(number: String): Boolean = number.reversed().mapIndexed { i, c ->
            val d = c - '0'
            if (i % 2 == 1) (d * 2).let { if (it > 9) it - 9 else it } else d
        }.sum() % 10 == 0

        /** The card's network, from the number's leading digits. */
        fun brand(number: String): String = when {
            number.startsWith("34") || number.startsWith("37") -> "AMEX"
            number.startsWith("4") -> "VISA"
            number.take(2).toInt() in 51..55 || number.take(4).toInt() in 2221..2720 -> "MASTERCARD"
            number.startsWith("6011") || number.startsWith("65") || number.take(3).toInt() in 644..649 -> "DISCOVER"
            number.take(4).toInt() in 3528..3589 -> "JCB"
            number.startsWith("36") || number.startsWith("38") || number.take(3).toInt() in 300..305 -> "DINERS"
            number.startsWith("62") -> "UNION"
            else -> "UNKNOWN"
        }
    }
}
