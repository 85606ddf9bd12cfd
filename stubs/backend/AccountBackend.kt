// Stand-in for the backend's account endpoints (part of backend.BackendStandIn, which serves them):
// each passenger's profile by the sign-in's subject (names, phone, language, e-mail address and
// whether it is verified, the onboarding steps done), the verification mails sent, the languages
// and the features it offers, held in memory; every answer is computed from them and the request.
//   GET    /v1/passengers/{id} -> the profile {firstName, lastName, email, emailVerified, phoneNumber,
//          language, termsAccepted, onboarding: [steps done]} (an unknown passenger has an empty one).
//   PUT    /v1/passengers/{id}/names {firstName, lastName} -> the profile; 400 for a blank name.
//   PUT    /v1/passengers/{id}/email {email} -> the profile, its address not verified; a verification
//          mail with a new code goes to the address (see outbox); 400 for a malformed address.
//   POST   /v1/passengers/{id}/email/verification -> 204, a new code mailed (the old one no longer
//          works); 409 without an address or with a verified one.
//   GET    /v1/email-verifications/{code} (the mail's link, opened in the passenger's browser) ->
//          200 and the address is verified when the code is the latest mailed for the passenger's
//          address now held; 404 for any other code.
//   PUT    /v1/passengers/{id}/onboarding/{step} (terms, names, email, payment) -> the profile with
//          the step done (the terms step accepts the terms); 404 for another step.
//   DELETE /v1/passengers/{id} -> 204, the profile gone (and onAccountDeleted told); 409 while the
//          passenger's booking is in progress.
//   GET    /v1/configurations/languages -> the language tags passengers may be written to in.
//   GET    /v1/configurations/features -> {feature: on} (payments, coupons, scheduledDeliveries).
// The app sends no credentials, so the booking host knows one passenger ("me"): a deletion is
// refused while that passenger's current booking (BookingHostBackend.booking()) is in progress.
package backend

import com.fasterxml.jackson.databind.ObjectMapper
import com.fasterxml.jackson.module.kotlin.jacksonObjectMapper
import com.fasterxml.jackson.module.kotlin.readValue
import com.sun.net.httpserver.HttpExchange
import com.sun.net.httpserver.HttpHandler
import java.security.SecureRandom
import java.util.concurrent.ConcurrentHashMap
import java.util.concurrent.CopyOnWriteArrayList

class AccountBackend(private val bookingHost: BookingHostBackend) {
    /** A passenger's profile. */
    data class Profile(
        var firstName: String? = null,
        var lastName: String? = null,
        var email: String? = null,
        var emailVerified: Boolean = false,
        var phoneNumber: String? = null,
        var language: String? = null,
        val onboarding: MutableSet<String> = linkedSetOf(),
    )

    /** A verification mail as it was sent: the address, the passenger, the code and the link to open. */
    data class Mail(val to: String, val passenger: String, val code: String, val link: String)

    /** The profiles by passenger id; the sign-in stand-in's `passenger` has been through onboarding. */
    val profiles: MutableMap<String, Profile> = ConcurrentHashMap(
        mapOf(
            "user-1001" to Profile(
                "Ada", "Lovelace", "ada@example.com", emailVerified = true, phoneNumber = "+442079460018",
                language = "en-GB", onboarding = STEPS.toMutableSet(),
            )
        )
    )

    /** The verification mails sent, oldest first. */
    val outbox: MutableList<Mail> = CopyOnWriteArrayList()

    val languages: MutableList<String> = CopyOnWriteArrayList(listOf("en-GB", "fr-FR", "de-DE"))

    val features: MutableMap<String, Boolean> = ConcurrentHashMap(mapOf("payments" to true, "coupons" to true, "scheduledDeliveries" to true))

    /** Told the id of each passenger whose account is deleted. */
    var onAccountDeleted: (String) -> Unit = {}

    /** The code that works for each passenger now, with the address it verifies. */
    private val codes = ConcurrentHashMap<String, Pair<String, String>>()
    private val random = SecureRandom()
    private val json: ObjectMapper = jacksonObjectMapper()

    fun profile(passenger: String): Profile = profiles.getOrPut(passenger) { Profile() }

    /** [passenger]'s given and family name once the backend has recorded every onboarding step. */
    fun onboardedNames(passenger: String): Pair<String, String>? = profiles[passenger]
        ?.takeIf { it.onboarding.containsAll(STEPS) }
        ?.let { profile -> profile.firstName?.let { first -> profile.lastName?.let { first to it } } }

    /** The latest verification mail sent to [address]. */
    fun latestMail(address: String): Mail? = outbox.lastOrNull { it.to.equals(address, ignoreCase = true) }

    /** The paths and their handlers, for BackendStandIn to serve. */
    fun handlers(): Array<Pair<String, HttpHandler>> = arrayOf(
        PASSENGERS to HttpHandler { answer(it) { ex -> passengers(ex) } },
        VERIFICATIONS to HttpHandler { answer(it) { ex -> if (ex.requestMethod == "GET") verify(ex.requestURI.path.removePrefix(VERIFICATIONS)) else METHOD } },
        "/v1/configurations/languages" to HttpHandler { answer(it) { ex -> if (ex.requestMethod == "GET") Reply(200, languages) else METHOD } },
        "/v1/configurations/features" to HttpHandler { answer(it) { ex -> if (ex.requestMethod == "GET") Reply(200, features) else METHOD } },
    )

    private fun passengers(exchange: HttpExchange): Reply {
        val parts = exchange.requestURI.path.removePrefix(PASSENGERS).split('/').filter { it.isNotEmpty() }
        val id = parts.firstOrNull() ?: return Reply(404, mapOf("message" to "no passenger named"))
        return when (exchange.requestMethod to parts.drop(1)) {
            "GET" to emptyList<String>() -> Reply(200, view(profile(id)))
            "DELETE" to emptyList<String>() -> delete(id)
            "PUT" to listOf("names") -> names(id, body(exchange))
            "PUT" to listOf("email") -> email(id, body(exchange)["email"]?.trim().orEmpty())
            "POST" to listOf("email", "verification") -> resend(id)
            else -> if (exchange.requestMethod == "PUT" && parts.size == 3 && parts[1] == "onboarding") step(id, parts[2])
            else Reply(404, mapOf("message" to "no such endpoint: ${exchange.requestMethod} ${exchange.requestURI.path}"))
        }
    }

    private fun names(id: String, body: Map<String, String?>): Reply {
        val first = body["firstName"]?.trim()
        val last = body["lastName"]?.trim()
        if (first.isNullOrEmpty() || last.isNullOrEmpty()) return Reply(400, mapOf("message" to "first and last name are required"))
        return Reply(200, view(profile(id).apply { firstName = first; lastName = last }))
    }

    private fun email(id: String, address: String): Reply {
        if (!EMAIL.matches(address)) return Reply(400, mapOf("message" to "not an e-mail address: \"$address\""))
        val profile = profile(id).apply { email = address; emailVerified = false }
        send(id, address)
        return Reply(200, view(profile))
    }

    private fun resend(id: String): Reply {
        val profile = profile(id)
        val address = profile.email ?: return Reply(409, mapOf("message" to "no e-mail address to verify"))
        if (profile.emailVerified) return Reply(409, mapOf("message" to "the e-mail address is verified already"))
        send(id, address)
        return Reply(204, null)
    }

    /** Mails [address] a new code for [passenger]; any code sent before stops working. */
    private fun send(passenger: String, address: String) {
        val code = (random.nextInt(900000) + 100000).toString()
        codes[passenger] = code to address
        outbox += Mail(address, passenger, code, "https://api.rides.example$VERIFICATIONS$code")
    }

    private fun verify(code: String): Reply {
        val (passenger, held) = codes.entries.firstOrNull { it.value.first == code }?.let { it.key to it.value }
            ?: return Reply(404, mapOf("message" to "unknown or expired code"))
        val profile = profiles[passenger]
        if (profile == null || profile.email != held.second) return Reply(404, mapOf("message" to "unknown or expired code"))
        codes.remove(passenger)
        profile.emailVerified = true
        return Reply(200, mapOf("email" to profile.email, "emailVerified" to true))
    }

    private fun step(id: String, step: String): Reply {
        if (step !in STEPS) return Reply(404, mapOf("message" to "no onboarding step $step"))
        return Reply(200, view(profile(id).apply { onboarding += step }))
    }

    private fun delete(id: String): Reply {
        val status = bookingHost.booking()?.get("status") as? String
        if (status != null && status !in FINISHED) return Reply(409, mapOf("message" to "a booking is in progress"))
        profiles.remove(id)
        codes.remove(id)
        onAccountDeleted(id)
        return Reply(204, null)
    }

    private fun view(profile: Profile) = mapOf(
        "firstName" to profile.firstName,
        "lastName" to profile.lastName,
        "email" to profile.email,
        "emailVerified" to profile.emailVerified,
        "phoneNumber" to profile.phoneNumber,
        "language" to profile.language,
        "termsAccepted" to ("terms" in profile.onboarding),
        "onboarding" to profile.onboarding.toList(),
    )

    private fun body(exchange: HttpExchange): Map<String, String?> = json.readValue(exchange.requestBody)

    private fun answer(exchange: HttpExchange, handle: (HttpExchange) -> Reply) = sendReply(json, exchange, handle)

    companion object {
        /** The onboarding steps, in the order the app takes them. */
        val STEPS = listOf("terms", "names", "email", "payment")
        private const val PASSENGERS = "/v1/passengers/"
        private const val VERIFICATIONS = "/v1/email-verifications/"
        private val METHOD = Reply(405, mapOf("message" to "method not allowed"))
        private val FINISHED = setOf("COMPLETED", "DELIVERED")
        private val EMAIL = Regex("[^@\\s]+@[^@\\s]+\\.[^@\\s]+")
    }
}
