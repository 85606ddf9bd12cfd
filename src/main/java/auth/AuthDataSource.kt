/*
 * Runs an OpenID Connect login through the AppAuth library. fetchAuthCode fetches the issuer's
 * discovery document, builds an authorization request and launches it from the provider's current
 * activity. exchangeAuthCode later reads the result intent and trades the returned code for
 * tokens, and refresh uses the same discovery step and token call with a refresh-token grant. One
 * AuthorizationService is created lazily from an activity and shared by all token calls; dispose
 * releases it only when called with that activity's simple class name. The latest authorization
 * error lives in a field that exchangeAuthCode reads to choose its result and that a failed token
 * call overwrites.
 */
package auth

import android.content.Intent
import android.net.Uri
import androidx.core.os.LocaleListCompat
import contract.AuthContract
import errors.AppError
import logging.LoggerHolder
import model.AuthRequestParams
import model.AuthResult
import net.openid.appauth.AuthorizationException
import net.openid.appauth.AuthorizationRequest
import net.openid.appauth.AuthorizationResponse
import net.openid.appauth.AuthorizationService
import net.openid.appauth.AuthorizationServiceConfiguration
import net.openid.appauth.GrantTypeValues
import net.openid.appauth.TokenRequest
import org.json.JSONException
import provider.ActivityProvider
import result.PaymentOutcome
import util.logTag
import kotlin.coroutines.resume
import kotlin.coroutines.suspendCoroutine

/**
 * Implementation for AuthContract interface.
 *
 * This class is used for actions that interact with authentication service related functionality.
 * - refresh for the refresh token
 * - exchangeAuthCode for exchange to auth token when having it from web
 * - fetchAuthCode to generate authentication URL
 * - dispose to dispose of the instance
 */
class AuthDataSource(
    private val activityProvider: ActivityProvider,
    private val shouldShowLoginPrompt: () -> Boolean
): AuthContract {
    /**
     * Created by getAuthService on first need and reset to null by dispose, so a later call builds
     * a new one from whatever activity is current then.
     */
    private var authService: AuthorizationService? = null
    /**
     * Reassigned on every exchangeAuthCode call; a null intent or a missing extra resets it to
     * null, so an earlier result is never reused.
     */
    private var authResponse: AuthorizationResponse? = null
    /**
     * Set from the result intent and also from performCodeExchange when a token call fails.
     */
    private var authException: AuthorizationException? = null

    /**
     * Simple class name of the activity that built authService; dispose only releases the service
     * when its source argument equals this.
     */
    private var activityName: String? = null

    private val clientId: String = "YOUR_CLIENT_ID"
    private val issuerUri = Uri.parse("https://accounts.example")
    /**
     * Sent only in the authorization request; the code exchange reuses the redirect URI stored in
     * the returned request.
     */
    private val redirectUri = Uri.parse("com.example.passengerapp://oauth-callback")

    /**
     * Discovery runs before the empty-token check, so a discovery failure is reported ahead of an
     * empty token; success returns AuthResult.Success with the token response.
     */
    override suspend fun refresh(refreshToken: String): AuthResult {
        val authServiceConfiguration = fetchDiscovery() ?: return AuthResult.Error(
            AppError(message = "Service Configuration not found")
        )
        if (refreshToken.isEmpty()) {
            return AuthResult.Error(AppError(message = "Refresh token is empty"))
        }
        val tokenRequest = TokenRequest.Builder(authServiceConfiguration, clientId)
            .setGrantType(GrantTypeValues.REFRESH_TOKEN)
            .setRefreshToken(refreshToken)
            .build()
        return performCodeExchange(tokenRequest)
    }

    /**
     * Exchanges the authorization with the service for the access token
     * and ID token.
     * @throws IllegalArgumentException Thrown when the intent contains malformed authorization data
     */
    override suspend fun exchangeAuthCode(intent: Intent?): AuthResult {
        // Both fields are refilled from this intent before either one is read below.
        if (intent != null) {
            if (intent.hasExtra(AuthorizationResponse.EXTRA_RESPONSE)) {
                authResponse = try {
                    AuthorizationResponse.jsonDeserialize(
                        intent.getStringExtra(AuthorizationResponse.EXTRA_RESPONSE)!!)
                } catch (ex: JSONException) {
                    throw IllegalArgumentException("Intent contains malformed auth response", ex)
                }
            } else {
                authResponse = null
            }
            if (intent.hasExtra(AuthorizationException.EXTRA_EXCEPTION)) {
                authException = try {
                    AuthorizationException.fromJson(
                        intent.getStringExtra(AuthorizationException.EXTRA_EXCEPTION)!!)
                } catch (ex: JSONException) {
                    throw IllegalArgumentException("Intent contains malformed exception data", ex)
                }
            } else {
                authException = null
            }
        } else {
            authResponse = null
            authException = null
        }

        // Local copy so the mutable property can be smart-cast to non-null.
        val authResponse = this.authResponse
        if (authResponse != null) {
            val request = authResponse.request
            // This exception is not caught here and propagates to the caller.
            val authorizationCode = authResponse.authorizationCode
                ?: throw IllegalStateException("authorizationCode not available for exchange request")
            // Built from the request carried inside the response, so the exchange sends the same
            // configuration, client id, redirect URI, PKCE code verifier and nonce that the
            // authorization step used.
            val responseCodeExchangeRequest =
                TokenRequest.Builder(request.configuration, request.clientId)
                    .setGrantType(GrantTypeValues.AUTHORIZATION_CODE)
                    .setRedirectUri(request.redirectUri)
                    .setCodeVerifier(request.codeVerifier)
                    .setAuthorizationCode(authorizationCode)
                    .setAdditionalParameters(emptyMap())
                    .setNonce(request.nonce)
                    .build()
            return performCodeExchange(responseCodeExchangeRequest)
        }
        // A response takes priority: an exception that arrives with it is ignored. Otherwise the
        // stored exception is compared by equality with AppAuth's predefined errors.
        return when {
            authException == AuthorizationException.GeneralErrors.USER_CANCELED_AUTH_FLOW -> {
                LoggerHolder.logWarning(logTag(), "User cancelled request", authException)
                AuthResult.Cancelled
            }
            authException == AuthorizationException.AuthorizationRequestErrors.INVALID_REQUEST -> {
                LoggerHolder.logError(logTag(), "Invalid authorization request", authException)
                // The error_description text is matched exactly. Any other text, or none, becomes a
                // generic Error.
                when (authException?.errorDescription) {
                    "Corporation Does Not Exist" -> AuthResult.CorporationNotExist
                    "Too Many Attempts" -> AuthResult.TooManyAttempts
                    "Challenge Expired" -> AuthResult.ChallengeExpired
                    else -> AuthResult.Error(AppError(message = "Invalid request code exchange error"))
                }
            }
            // Reached when neither extra was present, for example a null intent.
            authException == null -> AuthResult.NoResponse
            else -> {
                LoggerHolder.logError(logTag(), "Unknown authorization error.", authException)
                AuthResult.Error(AppError(message = "Unknown code exchange error"))
            }
        }
    }

    /**
     * Returns AuthorizationStarted as soon as the browser activity is launched. The outcome comes
     * back to the activity with AUTH_REQUEST_CODE, and that intent must be passed to
     * exchangeAuthCode.
     */
    override suspend fun fetchAuthCode(params: AuthRequestParams): AuthResult {
        val authServiceConfiguration = fetchDiscovery()
            ?: return AuthResult.Error(AppError(message = "Service Configuration not found"))
        val service = getAuthService() ?: run {
            LoggerHolder.logError(logTag(), "Error initializing authorization service")
            return AuthResult.Error(AppError(message = "Service initialization error"))
        }
        val authRequestBuilder = AuthorizationRequest.Builder(
            authServiceConfiguration,
            clientId,
            params.responseType,
            redirectUri
        )
        authRequestBuilder.apply {
            params.scopes?.let { scopes -> setScopes(*scopes.toTypedArray()) }
            // Space-separated language tags of the default locales
            val locales = LocaleListCompat.getDefault()
            // For default locales en-US then fr-FR, the loop builds "en-US fr-FR " and trim
            // removes the trailing space.
            var uiLocales = ""
            for (index in 0 until locales.size()) {
                uiLocales += "${locales.get(index)?.toLanguageTag()} "
            }
            setUiLocales(uiLocales.trim())
            // A fresh map, so a null params.additionalParameters still yields an empty map.
            val additionalParameters = LinkedHashMap<String, String>()
            params.additionalParameters?.let { param ->
                additionalParameters.putAll(param)
            }
            setAdditionalParameters(additionalParameters)
            // The prompt is set only when params.prompt is non-null and shouldShowLoginPrompt
            // returns true; the callback runs only if a prompt exists.
            params.prompt?.takeIf { shouldShowLoginPrompt() }?.let { prompt ->
                setPrompt(prompt)
            }
        }
        val request = authRequestBuilder.build()
        val authIntent = service.getAuthorizationRequestIntent(request)
        // The activity is fetched again here, so it can differ from the one that built the
        // service.
        val activity = activityProvider.getActivity() ?: run {
            LoggerHolder.logError(logTag(), "Missing activity context to start authorization request")
            return AuthResult.Error(AppError(message = "Missing context to start request"))
        }
        activity.startActivityForResult(authIntent, AUTH_REQUEST_CODE)
        return AuthResult.AuthorizationStarted
    }

    /**
     * There are three outcomes: no service gives EmptyOutcome; a matching source disposes and
     * clears both fields; any other source leaves the service alive and also gives EmptyOutcome.
     * Only an exception thrown while disposing gives OutcomeFailure.
     */
    override fun dispose(source: String): PaymentOutcome {
        return if (authService == null) PaymentOutcome.EmptyOutcome
        else if (source == activityName) try {
            authService?.dispose()
            activityName = null
            authService = null
            LoggerHolder.logInfo(
                logTag(),
                "Disposed authorization service with context from: $source"
            )
            PaymentOutcome.EmptyOutcome
        } catch (e: Exception) {
            LoggerHolder.logError(
                logTag(),
                "Something went wrong disposing authorization service",
                e
            )
            PaymentOutcome.OutcomeFailure(AppError(message = "Failed to dispose auth service"))
        }
        else PaymentOutcome.EmptyOutcome
    }

    /**
     * When the provider has no activity nothing is cached and null is returned, so the next call
     * tries again.
     */
    private fun getAuthService(): AuthorizationService? {
        if (authService == null) {
            activityProvider.getActivity()?.let { activity ->
                activityName = activity::class.java.simpleName
                authService = AuthorizationService(activity)
            }
        }
        return authService
    }

    /**
     * Wraps AppAuth's callback in a suspension. Each path resumes exactly once: with Success, with
     * a generic Error after storing the exception, or with an initialization Error when there is
     * no service.
     */
    private suspend fun performCodeExchange(
        request: TokenRequest
    ): AuthResult = suspendCoroutine { continuation ->
        getAuthService()?.let { service ->
            service.performTokenRequest(request) { response, exception ->
                if (response != null) {
                    continuation.resume(AuthResult.Success(response))
                } else {
                    authException = exception
                    continuation.resume(AuthResult.Error(AppError(message = "Unknown code exchange error")))
                }
            }
        } ?: run {
            LoggerHolder.logError(logTag(), "Error initializing authorization service")
            continuation.resume(AuthResult.Error(AppError(message = "Service initialization error")))
        }
    }

    /**
     * The discovery address is the issuer URI with the segments .well-known and
     * openid-configuration appended. Any fetch error or missing configuration resumes with null,
     * which the callers turn into a "Service Configuration not found" Error.
     */
    private suspend fun fetchDiscovery(): AuthorizationServiceConfiguration? = suspendCoroutine { continuation ->
        val discoveryUri = issuerUri.buildUpon()
            .appendPath(".well-known")
            .appendPath("openid-configuration")
            .build()
        AuthorizationServiceConfiguration.fetchFromUrl(discoveryUri) { config, ex ->
            if (ex != null || config == null) continuation.resume(null)
            else continuation.resume(config)
        }
    }

    companion object {
        /**
         * Request code passed to startActivityForResult, so the result can be matched when it
         * returns to the activity.
         */
        private const val AUTH_REQUEST_CODE = 444
    }
}
