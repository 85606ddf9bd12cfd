package auth

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import net.openid.appauth.AuthState
import okhttp3.FormBody
import okhttp3.OkHttpClient
import okhttp3.Request
import org.json.JSONException
import profile.ProfileRepository
import errors.AppError
import result.PaymentOutcome
import result.Result
import storage.KeyValueStore
import java.io.IOException
import java.util.Locale

/**
 * The signed-in passenger's data beside the profile: the session's tokens, which [logout] revokes
 * at the sign-in service, and the languages the passenger may be written to in. auth.LogoutHandler
 * is handed one and uses none of it.
 */
class UserRepository(
    private val store: KeyValueStore,
    private val client: OkHttpClient,
    private val profileRepository: ProfileRepository,
) {
    /**
     * Revokes the kept session's refresh token (or, without one, its access token) at the
     * revocation endpoint that the sign-in service's discovery document names (RFC 7009). With no
     * kept session there is nothing to revoke.
     */
    suspend fun logout(): PaymentOutcome = withContext(Dispatchers.IO) {
        val state = try {
            store.get(KeyValueStore.AUTH_STATE)?.let(AuthState::jsonDeserialize)
        } catch (e: JSONException) {
            null
        } ?: return@withContext PaymentOutcome.EmptyOutcome
        val endpoint = state.authorizationServiceConfiguration?.discoveryDoc?.docJson
            ?.optString("revocation_endpoint")?.takeIf { it.isNotEmpty() }
            ?: return@withContext PaymentOutcome.Error(AppError("The sign-in service names no revocation endpoint"))
        val (token, hint) = state.refreshToken?.let { it to "refresh_token" }
            ?: state.accessToken?.let { it to "access_token" }
            ?: return@withContext PaymentOutcome.EmptyOutcome
        val form = FormBody.Builder().add("token", token).add("token_type_hint", hint)
        state.lastAuthorizationResponse?.request?.clientId?.let { form.add("client_id", it) }
        try {
            client.newCall(Request.Builder().url(endpoint).post(form.build()).build()).execute().use { response ->
                if (response.isSuccessful) PaymentOutcome.EmptyOutcome
                else PaymentOutcome.Error(AppError("Revocation refused: HTTP ${response.code}"))
            }
        } catch (e: IOException) {
            PaymentOutcome.Error(AppError(e.message))
        }
    }

    /** The languages the backend writes to passengers in; none when it cannot be asked. */
    suspend fun getSupportedLanguages(): List<Locale> = when (val result = profileRepository.getLanguages()) {
        is Result.Success -> result.data.map(Locale::forLanguageTag)
        is Result.Error -> emptyList()
    }
}
