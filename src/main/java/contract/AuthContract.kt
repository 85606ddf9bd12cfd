package contract

import android.content.Intent
import model.AuthRequestParams
import model.AuthResult
import result.PaymentOutcome

/**
 * Actions on the authentication service: start an authorization request, exchange the code its
 * redirect brings for tokens, refresh tokens, and dispose of the service of an activity.
 */
interface AuthContract {
    suspend fun refresh(refreshToken: String): AuthResult
    suspend fun exchangeAuthCode(intent: Intent?): AuthResult
    suspend fun fetchAuthCode(params: AuthRequestParams): AuthResult
    fun dispose(source: String): PaymentOutcome
}
