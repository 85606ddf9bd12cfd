// Stand-in for the sign-in service (the OpenID Connect provider https://accounts.example that
// auth.AuthDataSource talks to through AppAuth), which cannot be had here: an HTTPS server on
// 127.0.0.2:443 (see standin.StandInHosts; the JVM's hosts file points the host name there) that
// computes each answer from what it holds (client, accounts, corporations, issued codes and refresh
// tokens) and what it is sent, in memory.
//   GET  /.well-known/openid-configuration  -> the discovery document (https endpoints below).
//   GET  /authorize?client_id&redirect_uri&response_type=code&scope(openid ...)&state
//        &code_challenge&code_challenge_method(S256|plain)[&nonce&prompt&ui_locales]
//        -> 400 page for an unknown client_id or redirect_uri; a redirect with error=... for any
//           other bad parameter; else the login page (a form that posts the request back with the
//           chosen account).
//   POST /authorize (the login form)
//        -> redirect_uri?code&state, or for an account that may not sign in
//           redirect_uri?error=invalid_request&error_description=Too Many Attempts |
//           Corporation Does Not Exist | Challenge Expired&state.
//   POST /token  grant_type=authorization_code (code, redirect_uri, client_id, code_verifier) or
//        grant_type=refresh_token (refresh_token, client_id)
//        -> {access_token, token_type, expires_in, refresh_token (with offline_access), id_token,
//           scope}; the ID token is an HS256 JWT with iss, sub, aud, exp, iat, nonce and the
//           account's given_name / family_name. Errors per RFC 6749 (invalid_grant ...).
//   GET  /jwks -> an empty key set (the ID token's key is the stand-in's own HS256 secret).
//   POST /revoke  token[, token_type_hint, client_id] (RFC 7009) -> 200; a refresh token given is
//        revoked (it refreshes no more), whatever it was.
// browse(authorizationUri, account) is the browser step: it loads the authorization URL AppAuth
// would open, fills in the login page with the account and returns the redirect URI the browser
// would be sent to (com.example.passengerapp://oauth-callback?...), to deliver to AppAuth's
// RedirectUriReceiverActivity.
// An account without names of its own (one still to go through onboarding) takes the names that
// recordedNames gives for its subject: those the backend holds once it has recorded the steps.
// Start with start(), end with stop(). Accounts are held in `accounts` (change them before or while
// it runs).
package signin

import android.net.Uri
import com.fasterxml.jackson.databind.ObjectMapper
import com.sun.net.httpserver.HttpExchange
import com.sun.net.httpserver.HttpHandler
import com.sun.net.httpserver.HttpsServer
import standin.StandInHosts
import java.net.URL
import java.net.URLDecoder
import java.net.URLEncoder
import java.security.MessageDigest
import java.security.SecureRandom
import java.util.Base64
import java.util.concurrent.ConcurrentHashMap
import javax.crypto.Mac
import javax.crypto.spec.SecretKeySpec
import javax.net.ssl.HttpsURLConnection

class SignInStandIn(
    val issuer: String = "https://accounts.example",
    val clientId: String = "YOUR_CLIENT_ID",
    val redirectUri: String = "com.example.passengerapp://oauth-callback",
    private val clock: () -> Long = System::currentTimeMillis,
) {
    /**
     * A passenger account. [name] is what is typed on the login page, [subject] the user id.
     * It may not sign in while [failedAttempts] has reached maxAttempts, while its [corporation] is
     * not among the held corporations, or once its sign-in challenge (sent at [challengeSentAt])
     * is older than challengeLifetimeMillis.
     */
    data class Account(
        val name: String,
        val subject: String,
        var givenName: String? = null,
        var familyName: String? = null,
        var corporation: String? = null,
        var failedAttempts: Int = 0,
        var challengeSentAt: Long? = null,
    )

    private class CodeGrant(
        val clientId: String,
        val redirectUri: String,
        val codeChallenge: String,
        val codeChallengeMethod: String,
        val nonce: String?,
        val scopes: List<String>,
        val subject: String,
        val issuedAt: Long,
    )

    private class RefreshGrant(val clientId: String, val subject: String, val scopes: List<String>)

    var maxAttempts = 5
    var challengeLifetimeMillis = 5 * 60 * 1000L
    var codeLifetimeMillis = 10 * 60 * 1000L
    var accessTokenLifetimeSeconds = 3600L

    /** The given and family name the passengers' records hold for a subject, once they hold them. */
    var recordedNames: (subject: String) -> Pair<String, String>? = { null }

    val corporations: MutableSet<String> = ConcurrentHashMap.newKeySet<String>().apply { add("Example Corp") }

    val accounts: MutableMap<String, Account> = ConcurrentHashMap<String, Account>().apply {
        val now = clock()
        listOf(
            // Signs in; profile complete.
            Account("passenger", "user-1001", "Ada", "Lovelace", corporation = "Example Corp"),
            // Signs in; has not been through onboarding (no names yet).
            Account("newcomer", "user-1002"),
            // Locked after too many attempts.
            Account("locked", "user-1003", "Lock", "Smith", failedAttempts = 5),
            // Belongs to a company the service does not hold.
            Account("orphan", "user-1004", "Otto", "Fenn", corporation = "Defunct Ltd"),
            // Its sign-in challenge was sent ten minutes ago and has run out.
            Account("late", "user-1005", "Lena", "Tardy", challengeSentAt = now - 10 * 60 * 1000L),
        ).forEach { put(it.name, it) }
    }

    private val codes = ConcurrentHashMap<String, CodeGrant>()
    private val refreshTokens = ConcurrentHashMap<String, RefreshGrant>()
    private val random = SecureRandom()
    private val signingKey = ByteArray(32).also { random.nextBytes(it) }
    private val json = ObjectMapper()
    private var server: HttpsServer? = null

    fun start() {
        if (server != null) return
        server = StandInHosts.serve(
            StandInHosts.ACCOUNTS_ADDRESS,
            mapOf(
                DISCOVERY_PATH to HttpHandler { answer(it) { ex -> only(ex, "GET", DISCOVERY_PATH) ?: json(200, discovery()) } },
                AUTHORIZE_PATH to HttpHandler { answer(it, ::authorize) },
                TOKEN_PATH to HttpHandler { answer(it) { ex -> only(ex, "POST", TOKEN_PATH) ?: token(form(ex)) } },
                JWKS_PATH to HttpHandler { answer(it) { ex -> only(ex, "GET", JWKS_PATH) ?: json(200, mapOf("keys" to emptyList<Any>())) } },
                REVOKE_PATH to HttpHandler { answer(it) { ex -> only(ex, "POST", REVOKE_PATH) ?: revoke(form(ex)) } },
                "/" to HttpHandler { answer(it) { ex -> text(404, "no such page: ${ex.requestURI.path}") } },
            ),
        )
    }

    fun stop() {
        server?.stop(0)
        server = null
    }

    /** How many refresh tokens of [subject] are live (not revoked). */
    fun sessions(subject: String): Int = refreshTokens.values.count { it.subject == subject }

    // ---- the browser step ----

    fun browse(authorizationUri: Uri, account: String): String = browse(authorizationUri.toString(), account)

    /**
     * Opens [authorizationUri] as a browser would, signs in on the login page as [account] and
     * returns the URI the service redirects the browser to. Fails if no redirect comes (an unknown
     * client or redirect URI, or an unknown account).
     */
    fun browse(authorizationUri: String, account: String): String {
        val pageUrl = URL(authorizationUri)
        val page = fetch(pageUrl, "GET", null)
        page.location?.let { return it }
        check(page.status == 200) { "authorization page: HTTP ${page.status}: ${page.body}" }
        val action = FORM_ACTION.find(page.body)?.groupValues?.get(1)?.let(::unescape)
            ?: error("authorization page has no login form: ${page.body}")
        val fields = HIDDEN_INPUT.findAll(page.body)
            .map { unescape(it.groupValues[1]) to unescape(it.groupValues[2]) }
            .toList() + (ACCOUNT_FIELD to account)
        val answer = fetch(URL(pageUrl, action), "POST", encode(fields))
        return answer.location ?: error("sign-in as '$account' gave no redirect: HTTP ${answer.status}: ${answer.body}")
    }

    private class Fetched(val status: Int, val location: String?, val body: String)

    private fun fetch(url: URL, method: String, form: String?): Fetched {
        val connection = url.openConnection() as HttpsURLConnection
        connection.sslSocketFactory = StandInHosts.sslContext.socketFactory
        connection.instanceFollowRedirects = false
        connection.requestMethod = method
        if (form != null) {
            connection.doOutput = true
            connection.setRequestProperty("Content-Type", "application/x-www-form-urlencoded")
            connection.outputStream.use { it.write(form.toByteArray()) }
        }
        val status = connection.responseCode
        val body = (if (status >= 400) connection.errorStream else connection.inputStream)
            ?.use { it.readBytes().decodeToString() }.orEmpty()
        val location = connection.getHeaderField("Location")?.takeIf { status in 300..399 }
        connection.disconnect()
        return Fetched(status, location, body)
    }

    // ---- the service ----

    private class Reply(val status: Int, val contentType: String, val body: String, val location: String? = null)

    private fun json(status: Int, body: Any) = Reply(status, "application/json; charset=utf-8", json.writeValueAsString(body))

    private fun text(status: Int, body: String) = Reply(status, "text/plain; charset=utf-8", body)

    private fun redirect(location: String) = Reply(302, "text/plain; charset=utf-8", "", location)

    private fun only(exchange: HttpExchange, method: String, path: String): Reply? = when {
        exchange.requestURI.path != path -> text(404, "no such page: ${exchange.requestURI.path}")
        exchange.requestMethod != method -> text(405, "method not allowed")
        else -> null
    }

    private fun discovery(): Map<String, Any> = mapOf(
        "issuer" to issuer,
        "authorization_endpoint" to issuer + AUTHORIZE_PATH,
        "token_endpoint" to issuer + TOKEN_PATH,
        "jwks_uri" to issuer + JWKS_PATH,
        "revocation_endpoint" to issuer + REVOKE_PATH,
        "response_types_supported" to listOf("code"),
        "subject_types_supported" to listOf("public"),
        "id_token_signing_alg_values_supported" to listOf("HS256"),
        "scopes_supported" to listOf("openid", "profile", "offline_access"),
        "grant_types_supported" to listOf("authorization_code", "refresh_token"),
        "code_challenge_methods_supported" to listOf("S256", "plain"),
        "token_endpoint_auth_methods_supported" to listOf("none"),
        "claims_supported" to listOf("iss", "sub", "aud", "exp", "iat", "nonce", "given_name", "family_name"),
    )

    private fun authorize(exchange: HttpExchange): Reply {
        val params = when {
            exchange.requestURI.path != AUTHORIZE_PATH -> return text(404, "no such page: ${exchange.requestURI.path}")
            exchange.requestMethod == "GET" -> query(exchange.requestURI.rawQuery)
            exchange.requestMethod == "POST" -> form(exchange)
            else -> return text(405, "method not allowed")
        }
        // Without a known client and its registered redirect URI there is nowhere safe to redirect to.
        if (params["client_id"] != clientId) return text(400, "unknown client_id: ${params["client_id"]}")
        val redirectTo = params["redirect_uri"]
        if (redirectTo != redirectUri) return text(400, "redirect_uri not registered for this client: $redirectTo")
        val state = params["state"]
        fun refuse(error: String, description: String) = redirect(
            redirectTo + "?" + encode(listOfNotNull("error" to error, "error_description" to description, state?.let { "state" to it }))
        )
        if (state.isNullOrEmpty()) return refuse("invalid_request", "state is required")
        if (params["response_type"] != "code") return refuse("unsupported_response_type", "only response_type=code is supported")
        val scopes = params["scope"].orEmpty().split(' ').filter { it.isNotEmpty() }
        if ("openid" !in scopes) return refuse("invalid_scope", "the openid scope is required")
        val challenge = params["code_challenge"]
        if (challenge.isNullOrEmpty()) return refuse("invalid_request", "code_challenge is required")
        val method = params["code_challenge_method"] ?: "plain"
        if (method != "S256" && method != "plain") return refuse("invalid_request", "unsupported code_challenge_method: $method")
        if (challenge.length !in 43..128) return refuse("invalid_request", "code_challenge must be 43 to 128 characters")

        val accountName = params[ACCOUNT_FIELD] ?: return loginPage(params, null)
        val account = accounts[accountName] ?: return loginPage(params, "No account named \"$accountName\".")
        val now = clock()
        when {
            account.failedAttempts >= maxAttempts -> return refuse("invalid_request", TOO_MANY_ATTEMPTS)
            account.corporation != null && account.corporation !in corporations ->
                return refuse("invalid_request", CORPORATION_DOES_NOT_EXIST)
            account.challengeSentAt.let { it != null && now - it > challengeLifetimeMillis } ->
                return refuse("invalid_request", CHALLENGE_EXPIRED)
        }
        val code = newToken()
        codes[code] = CodeGrant(clientId, redirectTo, challenge, method, params["nonce"], scopes, account.subject, now)
        return redirect(redirectTo + "?" + encode(listOf("code" to code, "state" to state)))
    }

    /** The login page: a form that posts the authorization request back with the chosen account. */
    private fun loginPage(params: Map<String, String>, message: String?): Reply {
        val hidden = params.filterKeys { it != ACCOUNT_FIELD }.entries.joinToString("\n") { (name, value) ->
            "<input type=\"hidden\" name=\"${escape(name)}\" value=\"${escape(value)}\">"
        }
        val body = """
            |<!DOCTYPE html>
            |<html><head><title>Sign in</title></head><body>
            |${message?.let { "<p class=\"error\">${escape(it)}</p>" }.orEmpty()}
            |<form method="post" action="$AUTHORIZE_PATH">
            |$hidden
            |<label>Account <input type="text" name="$ACCOUNT_FIELD"></label>
            |<button type="submit">Sign in</button>
            |</form>
            |</body></html>
        """.trimMargin()
        return Reply(200, "text/html; charset=utf-8", body)
    }

    private fun token(params: Map<String, String>): Reply {
        fun error(status: Int, error: String, description: String) =
            json(status, mapOf("error" to error, "error_description" to description))
        val client = params["client_id"] ?: return error(401, "invalid_client", "client_id is required")
        if (client != clientId) return error(401, "invalid_client", "unknown client_id: $client")
        val now = clock()
        return when (params["grant_type"]) {
            "authorization_code" -> {
                val code = params["code"] ?: return error(400, "invalid_request", "code is required")
                // A code is good for one exchange only, whatever its outcome.
                val grant = codes.remove(code) ?: return error(400, "invalid_grant", "unknown or used code")
                if (now - grant.issuedAt > codeLifetimeMillis) return error(400, "invalid_grant", "code expired")
                if (grant.clientId != client) return error(400, "invalid_grant", "code was issued to another client")
                if (params["redirect_uri"] != grant.redirectUri) return error(400, "invalid_grant", "redirect_uri does not match")
                val verifier = params["code_verifier"] ?: return error(400, "invalid_grant", "code_verifier is required")
                val derived = if (grant.codeChallengeMethod == "S256") base64Url(sha256(verifier)) else verifier
                if (derived != grant.codeChallenge) return error(400, "invalid_grant", "code_verifier does not match code_challenge")
                val refreshToken = if ("offline_access" in grant.scopes) {
                    newToken().also { refreshTokens[it] = RefreshGrant(client, grant.subject, grant.scopes) }
                } else null
                json(200, tokens(grant.subject, grant.scopes, grant.nonce, refreshToken, now))
            }
            "refresh_token" -> {
                val token = params["refresh_token"] ?: return error(400, "invalid_request", "refresh_token is required")
                val grant = refreshTokens[token] ?: return error(400, "invalid_grant", "unknown refresh_token")
                if (grant.clientId != client) return error(400, "invalid_grant", "refresh_token was issued to another client")
                if (accounts.values.none { it.subject == grant.subject }) return error(400, "invalid_grant", "account no longer exists")
                json(200, tokens(grant.subject, grant.scopes, null, null, now))
            }
            null -> error(400, "invalid_request", "grant_type is required")
            else -> error(400, "unsupported_grant_type", "unsupported grant_type: ${params["grant_type"]}")
        }
    }

    /** Revokes the refresh token given; an unknown token is answered alike (RFC 7009). */
    private fun revoke(params: Map<String, String>): Reply {
        val token = params["token"] ?: return json(400, mapOf("error" to "invalid_request", "error_description" to "token is required"))
        refreshTokens.remove(token)
        return text(200, "")
    }

    private fun tokens(subject: String, scopes: List<String>, nonce: String?, refreshToken: String?, now: Long): Map<String, Any> {
        val account = accounts.values.firstOrNull { it.subject == subject }
        val claims = linkedMapOf<String, Any>(
            "iss" to issuer,
            "sub" to subject,
            "aud" to clientId,
            "iat" to now / 1000,
            "exp" to now / 1000 + accessTokenLifetimeSeconds,
        )
        nonce?.let { claims["nonce"] = it }
        if ("profile" in scopes) {
            val recorded = if (account?.givenName == null && account?.familyName == null) recordedNames(subject) else null
            (account?.givenName ?: recorded?.first)?.let { claims["given_name"] = it }
            (account?.familyName ?: recorded?.second)?.let { claims["family_name"] = it }
        }
        return linkedMapOf<String, Any>(
            "access_token" to newToken(),
            "token_type" to "Bearer",
            "expires_in" to accessTokenLifetimeSeconds,
            "id_token" to idToken(claims),
            "scope" to scopes.joinToString(" "),
        ).apply { refreshToken?.let { put("refresh_token", it) } }
    }

    private fun idToken(claims: Map<String, Any>): String {
        val header = base64Url(json.writeValueAsBytes(mapOf("alg" to "HS256", "typ" to "JWT")))
        val payload = base64Url(json.writeValueAsBytes(claims))
        val mac = Mac.getInstance("HmacSHA256").apply { init(SecretKeySpec(signingKey, "HmacSHA256")) }
        return "$header.$payload." + base64Url(mac.doFinal("$header.$payload".toByteArray()))
    }

    private fun newToken(): String = ByteArray(32).also { random.nextBytes(it) }.let(::base64Url)

    private fun answer(exchange: HttpExchange, handle: (HttpExchange) -> Reply) {
        try {
            val reply = runCatching { handle(exchange) }.getOrElse { e -> text(500, e.message ?: e.javaClass.name) }
            val bytes = reply.body.toByteArray()
            exchange.responseHeaders.add("Content-Type", reply.contentType)
            exchange.responseHeaders.add("Cache-Control", "no-store")
            reply.location?.let { exchange.responseHeaders.add("Location", it) }
            exchange.sendResponseHeaders(reply.status, if (bytes.isEmpty()) -1 else bytes.size.toLong())
            if (bytes.isNotEmpty()) exchange.responseBody.write(bytes)
        } finally {
            exchange.close()
        }
    }

    private fun form(exchange: HttpExchange): Map<String, String> =
        query(exchange.requestBody.use { it.readBytes().decodeToString() })

    companion object {
        const val DISCOVERY_PATH = "/.well-known/openid-configuration"
        const val AUTHORIZE_PATH = "/authorize"
        const val TOKEN_PATH = "/token"
        const val JWKS_PATH = "/jwks"
        const val REVOKE_PATH = "/revoke"
        const val TOO_MANY_ATTEMPTS = "Too Many Attempts"
        const val CORPORATION_DOES_NOT_EXIST = "Corporation Does Not Exist"
        const val CHALLENGE_EXPIRED = "Challenge Expired"
        private const val ACCOUNT_FIELD = "account"

        private val FORM_ACTION = Regex("<form method=\"post\" action=\"([^\"]*)\">")
        private val HIDDEN_INPUT = Regex("<input type=\"hidden\" name=\"([^\"]*)\" value=\"([^\"]*)\">")

        private fun query(raw: String?): Map<String, String> =
            raw.orEmpty().split('&').filter { it.isNotEmpty() }.associate { pair ->
                val (name, value) = pair.split('=', limit = 2).let { it[0] to it.getOrElse(1) { "" } }
                URLDecoder.decode(name, Charsets.UTF_8) to URLDecoder.decode(value, Charsets.UTF_8)
            }

        /** Form/query encoding with spaces as %20, which every URI parser reads back as a space. */
        private fun encode(pairs: List<Pair<String, String>>): String = pairs.joinToString("&") { (name, value) ->
            URLEncoder.encode(name, Charsets.UTF_8).replace("+", "%20") + "=" +
                URLEncoder.encode(value, Charsets.UTF_8).replace("+", "%20")
        }

        private fun escape(text: String): String = text.replace("&", "&amp;").replace("<", "&lt;")
            .replace(">", "&gt;").replace("\"", "&quot;").replace("'", "&#39;")

        private fun unescape(text: String): String = text.replace("&quot;", "\"").replace("&#39;", "'")
            .replace("&lt;", "<").replace("&gt;", ">").replace("&amp;", "&")

        private fun sha256(text: String): ByteArray = MessageDigest.getInstance("SHA-256").digest(text.toByteArray(Charsets.US_ASCII))

        private fun base64Url(bytes: ByteArray): String = Base64.getUrlEncoder().withoutPadding().encodeToString(bytes)
    }
}
