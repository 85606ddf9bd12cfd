// Stand-in for the app's backend (https://api.rides.example/), which cannot be had here: an HTTPS
// server on 127.0.0.1:443 (see standin.StandInHosts; the JVM's hosts file points the host name there)
// that answers the endpoints the app's jobs call, computing each answer from what it holds and what
// it is sent, in memory. Endpoints so far:
//   GET /v1/public/configurations/app-version/support-check?bookingChannelId&platform&appProductVersion
//     -> {"isUpdateRequired": version < the platform's minimum supported version,
//         "isDeprecated": version < the platform's deprecated-below version,
//         "storeUrl": the platform's store page}
//     400 for a missing parameter, an unknown platform or a version without numbers.
//   and the booking host's (addresses, recents, ETA, current booking): see BookingHostBackend.
//   and the payment methods' and pairing's: see PaymentsBackend.
//   and the passenger's favourites: see FavouritesBackend.
//   and the passengers' accounts (profile, e-mail verification, onboarding, deletion): see AccountBackend.
//   and the booking history's (the passenger's bookings, paged): see HistoryBackend.
//   and the deliveries' (time slots, fares, placing one): see DeliveryBackend.
//   and the offers' (fleets, fares, promo codes, custom fields, placing a booking): see OffersBackend.
//   and the pre-bookings' (time window, cancellation with a reason, flight arrival times): see PrebookingBackend.
// Start with start(), end with stop(); a test or start step changes the held versions with
// setVersions(...) (before or while it runs).
package backend

import com.fasterxml.jackson.databind.ObjectMapper
import com.sun.net.httpserver.HttpExchange
import com.sun.net.httpserver.HttpHandler
import com.sun.net.httpserver.HttpsServer
import standin.StandInHosts
import java.util.concurrent.ConcurrentHashMap
import java.util.concurrent.CopyOnWriteArrayList

class BackendStandIn {
    /** What the backend holds for one platform. */
    data class VersionSupport(
        val minimumSupportedVersion: String,
        val deprecatedBelowVersion: String,
        val storeUrl: String,
    )

    /** One support check as it was received. */
    data class SupportCheck(val bookingChannelId: String, val platform: String, val appProductVersion: String)

    private val platforms = ConcurrentHashMap(
        mapOf(
            "android" to VersionSupport(
                minimumSupportedVersion = "1.0.0",
                deprecatedBelowVersion = "1.0.0",
                storeUrl = "https://play.google.com/store/apps/details?id=com.lehweride2.passengerapp",
            )
        )
    )

    /** The support checks received so far, oldest first. */
    val supportChecks: MutableList<SupportCheck> = CopyOnWriteArrayList()

    private val json = ObjectMapper()
    val bookingHost = BookingHostBackend()
    val payments = PaymentsBackend(bookingHost)
    val favourites = FavouritesBackend()
    val account = AccountBackend(bookingHost)
    val history = HistoryBackend(bookingHost)
    val offers = OffersBackend(bookingHost, payments)
    val prebooking = PrebookingBackend(bookingHost, history)
    val ride = RideBackend(bookingHost)
    val delivery = DeliveryBackend(bookingHost, ride, payments)
    private var server: HttpsServer? = null

    /** Sets what the backend holds for [platform] (left-out values stay as they were). */
    fun setVersions(
        platform: String = "android",
        minimumSupportedVersion: String? = null,
        deprecatedBelowVersion: String? = null,
        storeUrl: String? = null,
    ) {
        platforms.compute(platform) { _, held ->
            VersionSupport(
                minimumSupportedVersion = minimumSupportedVersion ?: held?.minimumSupportedVersion ?: "0",
                deprecatedBelowVersion = deprecatedBelowVersion ?: held?.deprecatedBelowVersion ?: "0",
                storeUrl = storeUrl ?: held?.storeUrl ?: "",
            )
        }
    }

    fun versions(platform: String = "android"): VersionSupport? = platforms[platform]

    fun start() {
        if (server != null) return
        server = StandInHosts.serve(
            StandInHosts.API_ADDRESS,
            mapOf(
                SUPPORT_CHECK_PATH to HttpHandler { exchange -> answer(exchange) { supportCheck(it) } },
                *bookingHost.handlers(),
                *payments.handlers(),
                *favourites.handlers(),
                *account.handlers(),
                *history.handlers(),
                *delivery.handlers(),
                *offers.handlers(),
                *prebooking.handlers(),
                *ride.handlers(),
                SpansStandIn.PATH to SpansStandIn,
                "/" to HttpHandler { exchange -> answer(exchange) { Reply(404, mapOf("message" to "no such endpoint: ${it.requestURI.path}")) } },
            ),
        )
    }

    fun stop() {
        server?.stop(0)
        server = null
    }

    private fun supportCheck(exchange: HttpExchange): Reply {
        if (exchange.requestURI.path != SUPPORT_CHECK_PATH) return Reply(404, mapOf("message" to "no such endpoint"))
        if (exchange.requestMethod != "GET") return Reply(405, mapOf("message" to "method not allowed"))
        val query = query(exchange)
        val missing = listOf("bookingChannelId", "platform", "appProductVersion").filter { query[it].isNullOrBlank() }
        if (missing.isNotEmpty()) return Reply(400, mapOf("message" to "missing parameter(s): ${missing.joinToString()}"))
        val check = SupportCheck(query.getValue("bookingChannelId"), query.getValue("platform"), query.getValue("appProductVersion"))
        supportChecks += check
        val held = platforms[check.platform] ?: return Reply(400, mapOf("message" to "unknown platform: ${check.platform}"))
        val version = parseVersion(check.appProductVersion)
            ?: return Reply(400, mapOf("message" to "not a version: ${check.appProductVersion}"))
        return Reply(
            200,
            mapOf(
                "isUpdateRequired" to (compare(version, parseVersion(held.minimumSupportedVersion) ?: emptyList()) < 0),
                "isDeprecated" to (compare(version, parseVersion(held.deprecatedBelowVersion) ?: emptyList()) < 0),
                "storeUrl" to held.storeUrl,
            ),
        )
    }

    private fun answer(exchange: HttpExchange, handle: (HttpExchange) -> Reply) = sendReply(json, exchange, handle)

    companion object {
        const val SUPPORT_CHECK_PATH = "/v1/public/configurations/app-version/support-check"

        /** "3.2.0", "v3.2", "3.2.0-debug" -> [3, 2, 0] / [3, 2] / [3, 2, 0]; null if it starts with no number. */
        fun parseVersion(text: String): List<Int>? {
            val core = text.trim().removePrefix("v").takeWhile { it.isDigit() || it == '.' }
            val parts = core.split('.').takeWhile { it.isNotEmpty() }.map { it.toIntOrNull() ?: return null }
            return parts.ifEmpty { null }
        }

        /** Compares dotted versions part by part; a missing part counts as 0 (3.2 == 3.2.0). */
        fun compare(a: List<Int>, b: List<Int>): Int {
            for (i in 0 until maxOf(a.size, b.size)) {
                val c = a.getOrElse(i) { 0 }.compareTo(b.getOrElse(i) { 0 })
                if (c != 0) return c
            }
            return 0
        }
    }
}
