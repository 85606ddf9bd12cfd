package session

import domain.DomainNavigationParams
import errors.AppError
import net.openid.appauth.AuthState
import org.json.JSONException
import result.DataResult
import storage.KeyValueStore

/**
 * [SessionSource] over the session that repository.LoginRepository keeps in the [KeyValueStore]:
 * the signed-in user id and the tokens. The session has expired once its access token has.
 */
class StoredSessionSource(
    private val store: KeyValueStore,
    private val now: () -> Long = System::currentTimeMillis
) : SessionSource {

    override fun session(): DataResult<DomainNavigationParams?> {
        store.get(KeyValueStore.LOGGED_IN_USER_ID)
            ?: return DataResult.Error(AppError(message = "No signed-in user"))
        val authState = try {
            store.get(KeyValueStore.AUTH_STATE)?.let(AuthState::jsonDeserialize)
        } catch (e: JSONException) {
            null
        } ?: return DataResult.Error(AppError(message = "No session tokens"))
        val expiresAt = authState.accessTokenExpirationTime
        return DataResult.Success(
            if (expiresAt != null && expiresAt <= now()) DomainNavigationParams.SessionExpired else null
        )
    }
}
