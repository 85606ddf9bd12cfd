package model

import errors.AppError
import net.openid.appauth.TokenResponse

/**
 * Outcome of a call to the authentication service (see auth.AuthDataSource).
 */
sealed class AuthResult {
    /** The token endpoint answered with tokens. */
    data class Success(val tokenResponse: TokenResponse) : AuthResult()
    data class Error(val error: AppError) : AuthResult()
    /** The authorization request was handed to the browser; its answer comes back as a redirect. */
    data object AuthorizationStarted : AuthResult()
    /** The passenger closed the authorization page. */
    data object Cancelled : AuthResult()
    /** The redirect carried neither a response nor an exception. */
    data object NoResponse : AuthResult()
    data object CorporationNotExist : AuthResult()
    data object TooManyAttempts : AuthResult()
    data object ChallengeExpired : AuthResult()
}
