// Stand-in for the card payment service that Stripe's SDK (com.stripe:stripe-android, served, used as
// it is) calls, https://api.stripe.com, which cannot be had here: an HTTPS server on 127.0.0.3:443
// (see standin.StandInHosts; the JVM's hosts file points the host name there). It takes no money:
// it only turns the card details it is sent into a payment method, held in memory.
//   POST /v1/payment_methods  type=card&card[number]&card[exp_month]&card[exp_year]&card[cvc]
//        [&billing_details[name]&billing_details[address][postal_code|country]] (form, Bearer pk_...)
//        -> {id: pm_..., object: payment_method, type: card, card: {brand, last4, exp_month,
//           exp_year, country}, billing_details}; the brand and last four come from the number, and
//           the payment method keeps whether the bank must authorize (3D Secure) each payment with
//           it: so for Stripe's documented test numbers that require authentication.
//        402 card_error incorrect_number for a number that fails the Luhn check, 400 for a missing
//        field or a non-card type, 401 without a publishable key.
// Start with start(), end with stop().
package stripe

import com.fasterxml.jackson.databind.ObjectMapper
import com.sun.net.httpserver.HttpExchange
import com.sun.net.httpserver.HttpHandler
import com.sun.net.httpserver.HttpsServer
import standin.StandInHosts
import java.net.URLDecoder
import java.util.concurrent.ConcurrentHashMap
import java.util.concurrent.atomic.AtomicInteger

class StripeStandIn {
    /** A card turned into a payment method (the number itself is not kept); [authenticated]: the bank must authorize its payments. */
    data class Card(val id: String, val brand: String, val last4: String, val expMonth: Int, val expYear: Int, val name: String?, val authenticated: Boolean)

    /** The payment methods made so far, by id. */
    val paymentMethods: MutableMap<String, Card> = ConcurrentHashMap()

    private val sequence = AtomicInteger()
    private val json = ObjectMapper()
    private var server: HttpsServer? = null

    fun start() {
        if (server != null) return
        server = StandInHosts.serve(
            StandInHosts.STRIPE_ADDRESS,
            mapOf("/v1/payment_methods" to HttpHandler { answer(it) { ex -> createPaymentMethod(ex) } }),
        )
    }

    fun stop() {
        server?.stop(0)
        server = null
    }

    /** Turns the card [number] into a payment method, held as those the SDK makes. */
    fun addCard(number: String, expMonth: Int, expYear: Int, name: String? = null): Card =
        Card("pm_standin_${sequence.incrementAndGet()}", brand(number), number.takeLast(4), expMonth, expYear, name, number in AUTHENTICATED)
            .also { paymentMethods[it.id] = it }

    private class Reply(val status: Int, val body: Any)

    private fun error(status: Int, type: String, message: String, code: String? = null) =
        Reply(status, mapOf("error" to mapOf("type" to type, "code" to code, "message" to message)))

    private fun createPaymentMethod(exchange: HttpExchange): Reply {
        if (exchange.requestMethod != "POST") return error(405, "invalid_request_error", "method not allowed")
        val key = exchange.requestHeaders.getFirst("Authorization")?.removePrefix("Bearer ")
        if (key == null || !key.startsWith("pk_")) return error(401, "invalid_request_error", "no valid publishable key")
        val form = form(exchange.requestBody.readBytes().toString(Charsets.UTF_8))
        if (form["type"] != "card") return error(400, "invalid_request_error", "only card payment methods")
        val number = form["card[number]"]?.filter(Char::isDigit)
        val month = form["card[exp_month]"]?.toIntOrNull()
        val year = form["card[exp_year]"]?.toIntOrNull()
        if (number.isNullOrEmpty() || month == null || year == null || form["card[cvc]"].isNullOrEmpty()) {
            return error(400, "invalid_request_error", "card number, expiry and cvc are required")
        }
        if (!luhn(number)) return error(402, "card_error", "Your card number is incorrect.", "incorrect_number")
        val card = addCard(number, month, year, form["billing_details[name]"])
        return Reply(
            200,
            mapOf(
                "id" to card.id,
                "object" to "payment_method",
                "created" to System.currentTimeMillis() / 1000,
                "livemode" to false,
                "type" to "card",
                "card" to mapOf(
                    "brand" to card.brand,
                    "last4" to card.last4,
                    "exp_month" to card.expMonth,
                    "exp_year" to card.expYear,
                    "country" to form["billing_details[address][country]"],
                ),
                "billing_details" to mapOf(
                    "name" to card.name,
                    "address" to mapOf(
                        "postal_code" to form["billing_details[address][postal_code]"],
                        "country" to form["billing_details[address][country]"],
                    ),
                ),
            ),
        )
    }

    private fun answer(exchange: HttpExchange, handle: (HttpExchange) -> Reply) {
        try {
            val reply = runCatching { handle(exchange) }
                .getOrElse { e -> error(500, "api_error", e.message ?: e.javaClass.name) }
            val bytes = json.writeValueAsBytes(reply.body)
            exchange.responseHeaders.add("Content-Type", "application/json")
            exchange.sendResponseHeaders(reply.status, bytes.size.toLong())
            exchange.responseBody.write(bytes)
        } finally {
            exchange.close()
        }
    }

    private fun form(body: String): Map<String, String> =
        body.split('&').filter { it.isNotEmpty() }.associate { pair ->
            val (name, value) = pair.split('=', limit = 2).let { it[0] to it.getOrElse(1) { "" } }
            URLDecoder.decode(name, Charsets.UTF_8) to URLDecoder.decode(value, Charsets.UTF_8)
        }

    companion object {
        /**
         * Stripe's test card numbers whose payments the bank must authorize (3D Secure), from its
         * testing docs: authenticate unless set up, always authenticate, already set up, 3DS required.
         */
        val AUTHENTICATED = setOf("4000002500003155", "4000002760003184", "4000003800000446", "4000000000003220")

        /** The Luhn check digit test. */
        fun luhn(number: String): Boolean = number.length >= 12 && number.reversed().mapIndexed { i, c ->
            val d = c - '0'
            if (i % 2 == 1) (d * 2).let { if (it > 9) it - 9 else it } else d
        }.sum() % 10 == 0

        /** The card network, from the number's leading digits, as the service names it. */
        fun brand(number: String): String = when {
            number.startsWith("34") || number.startsWith("37") -> "amex"
            number.startsWith("4") -> "visa"
            number.take(2).toInt() in 51..55 || number.take(4).toInt() in 2221..2720 -> "mastercard"
            number.startsWith("6011") || number.startsWith("65") || number.take(3).toInt() in 644..649 -> "discover"
            number.take(4).toInt() in 3528..3589 -> "jcb"
            number.startsWith("36") || number.take(3).toInt() in 300..305 || number.startsWith("38") -> "diners"
            number.startsWith("62") -> "unionpay"
            else -> "unknown"
        }
    }
}
