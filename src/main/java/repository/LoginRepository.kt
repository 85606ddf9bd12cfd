package repository

import android.content.Intent
import authentication.LoginResult
import contract.AuthContract
import errors.AppError
import model.AuthRequestParams
import model.AuthResult
import net.openid.appauth.AuthState
import net.openid.appauth.AuthorizationRequest
import net.openid.appauth.ResponseTypeValues
import net.openid.appauth.TokenResponse
import storage.KeyValueStore

/**
 * Logs the passenger in through the authentication service: [login] starts the authorization
 * request, [redirect] takes in its answer, keeps the session it brings and tells whether the
 * passenger is Verified (profile complete) or only Authenticated (onboarding to do).
 */
class LoginRepository(
    private val authContract: AuthContract,
    private val store: KeyValueStore
) {

    /** Starts an authorization request with [params], or the app's own when null. */
    suspend fun login(params: AuthRequestParams?): LoginResult =
        toLoginResult(authContract.fetchAuthCode(params ?: DEFAULT_PARAMS))

    /** Takes in the authorization redirect [intent] and exchanges its code for tokens. */
    suspend fun redirect(intent: Intent?): LoginResult =
        toLoginResult(authContract.exchangeAuthCode(intent))

    private fun toLoginResult(result: AuthResult): LoginResult = when (result) {
        is AuthResult.AuthorizationStarted -> LoginResult.Success
        is AuthResult.Success -> keepSession(result.tokenResponse)
        is AuthResult.Cancelled, is AuthResult.NoResponse -> LoginResult.Accepted
        is AuthResult.TooManyAttempts -> LoginResult.TooManyAttempts
        is AuthResult.ChallengeExpired -> LoginResult.ChallengeExpired
        is AuthResult.CorporationNotExist -> LoginResult.CorporationDoesNotExist
        is AuthResult.Error -> LoginResult.Error(result.error)
    }

    /**
     * Keeps the tokens and the user id (the ID token's subject). A passenger whose ID token names
     * both a given and a family name has completed onboarding.
     */
    private fun keepSession(response: TokenResponse): LoginResult {
        val authState = AuthState(response.request.configuration).apply { update(response, null) }
        val idToken = authState.parsedIdToken
            ?: return LoginResult.Error(AppError(message = "Token response has no valid ID token"))
        store.put(KeyValueStore.AUTH_STATE, authState.jsonSerializeString())
        store.put(KeyValueStore.LOGGED_IN_USER_ID, idToken.subject)
        val named = listOf(GIVEN_NAME, FAMILY_NAME).all {
            (idToken.additionalClaims[it] as? String).isNullOrBlank().not()
        }
        return if (named) LoginResult.Verified else LoginResult.Authenticated
    }

    companion object {
        private const val GIVEN_NAME = "given_name"
        private const val FAMILY_NAME = "family_name"

        /** Code flow with PKCE; openid for the ID token, profile for the names, offline_access for a refresh token. */
        private val DEFAULT_PARAMS = AuthRequestParams(
            responseType = ResponseTypeValues.CODE,
            scopes = listOf(
                AuthorizationRequest.Scope.OPENID,
                AuthorizationRequest.Scope.PROFILE,
                AuthorizationRequest.Scope.OFFLINE_ACCESS
            ),
            prompt = AuthorizationRequest.Prompt.LOGIN
        )
    }
}
