package profile

import account.AccountApi
import account.ProfileResponse
import app.profile.userprofile.UserProfile
import errors.AppError
import network.NetworkResult
import network.Provider
import result.DataResult
import result.PaymentOutcome
import result.Result
import retrofit2.HttpException
import retrofit2.Response
import storage.KeyValueStore
import user.UserNames
import java.util.Locale

/**
 * The signed-in passenger's profile at the backend (by the user id the sign-in keeps). The last
 * profile read or changed is kept, so that a screen may read it without asking again; the names
 * handed out are copies, which the screens edit freely.
 */
class ProfileRepository(private val api: Provider<AccountApi>, private val store: KeyValueStore) {

    @Volatile
    private var kept: Pair<String, UserProfile>? = null

    /** The profile: the one kept unless [update] or there is none for this passenger, else the backend's. */
    suspend fun fetch(update: Boolean): Result<UserProfile> {
        val id = passengerId() ?: return NOT_SIGNED_IN
        kept?.takeIf { !update && it.first == id }?.let { return Result.Success(it.second) }
        return keep(id, api.safeCall { api.service.getProfile(id) })
    }

    /** The profile, the one kept where there is one (the Stripe log id reads its [UserProfile.id]). */
    suspend fun fetchProfile(): Result<UserProfile> = fetch(false)

    /** The profile as the backend holds it now. */
    suspend fun getUserProfile(): Result<UserProfile> = fetch(true)

    /** The names as the backend holds them now. */
    suspend fun getProfile(): DataResult<UserNames> = when (val result = fetch(true)) {
        is Result.Success -> DataResult.Success(result.data.names.copy())
        is Result.Error -> DataResult.Error(result.error)
    }

    /** The names, the backend's when [refresh], else the kept ones where there are. */
    suspend fun getProfile(refresh: Boolean): Result<UserNames> = when (val result = fetch(refresh)) {
        is Result.Success -> Result.Success(result.data.names.copy())
        is Result.Error -> result
    }

    /** Whether the passenger's e-mail address is verified, as the backend knows now. */
    suspend fun isEmailVerified(): Result<Boolean> = when (val result = fetch(true)) {
        is Result.Success -> Result.Success(result.data.emailVerified)
        is Result.Error -> result
    }

    suspend fun saveNames(names: UserNames): PaymentOutcome = change {
        api.service.updateNames(it, mapOf("firstName" to names.firstName, "lastName" to names.lastName))
    }

    /** Sets the passenger's e-mail address; the backend sends the new address its verification mail. */
    suspend fun changeEmail(email: String): PaymentOutcome = change { api.service.updateEmail(it, mapOf("email" to email)) }

    /** Has the backend send the verification mail again. */
    suspend fun resendVerification(): PaymentOutcome {
        val id = passengerId() ?: return PaymentOutcome.Error(NOT_SIGNED_IN.error)
        return outcome(api.safeCall { api.service.resendVerification(id) })
    }

    /** Records the onboarding [step] as done. */
    suspend fun completeStep(step: String): PaymentOutcome = change { api.service.completeStep(it, step) }

    /**
     * Deletes the passenger's account. The backend refuses while a booking of the passenger is in
     * progress: the outcome's error is then [BOOKING_IN_PROGRESS].
     */
    suspend fun deleteAccount(): PaymentOutcome {
        val id = passengerId() ?: return PaymentOutcome.Error(NOT_SIGNED_IN.error)
        val result = api.safeCall { api.service.deleteAccount(id) }
        if (result is NetworkResult.Success) kept = null
        return outcome(result)
    }

    /** The languages the backend writes to passengers in, as language tags. */
    suspend fun getLanguages(): Result<List<String>> = when (val result = api.safeCall { api.service.getLanguages() }) {
        is NetworkResult.Success -> Result.Success(result.body.orEmpty())
        is NetworkResult.Error -> Result.Error(AppError(result.error.message))
    }

    private fun passengerId(): String? = store.get(KeyValueStore.LOGGED_IN_USER_ID)

    private suspend fun change(call: suspend (String) -> Response<ProfileResponse>): PaymentOutcome {
        val id = passengerId() ?: return PaymentOutcome.Error(NOT_SIGNED_IN.error)
        return when (val result = keep(id, api.safeCall { call(id) })) {
            is Result.Success -> PaymentOutcome.EmptyOutcome
            is Result.Error -> PaymentOutcome.Error(result.error)
        }
    }

    private fun keep(id: String, result: NetworkResult<ProfileResponse>): Result<UserProfile> = when (result) {
        is NetworkResult.Success -> result.body?.let { body ->
            profileOf(id, body).also { kept = id to it }.let { Result.Success(it) }
        } ?: Result.Error(AppError("The backend sent no profile"))
        is NetworkResult.Error -> Result.Error(errorOf(result.error))
    }

    private fun outcome(result: NetworkResult<*>): PaymentOutcome = when (result) {
        is NetworkResult.Success -> PaymentOutcome.EmptyOutcome
        is NetworkResult.Error -> PaymentOutcome.Error(errorOf(result.error))
    }

    private fun errorOf(error: Throwable) = AppError(
        if ((error as? HttpException)?.code() == HTTP_CONFLICT) BOOKING_IN_PROGRESS else error.message
    )

    private fun profileOf(id: String, body: ProfileResponse) = UserProfile(
        names = UserNames(
            firstName = body.firstName.orEmpty(),
            lastName = body.lastName.orEmpty(),
            email = body.email.orEmpty(),
            phoneNumber = body.phoneNumber.orEmpty(),
            locale = body.language?.let(Locale::forLanguageTag),
        ),
        emailVerified = body.emailVerified,
        termsAccepted = body.termsAccepted,
        onboarding = body.onboarding,
        id = id,
    )

    companion object {
        /** The error of a deletion that the backend refused for a booking in progress. */
        const val BOOKING_IN_PROGRESS = "booking in progress"
        private const val HTTP_CONFLICT = 409
        private val NOT_SIGNED_IN = Result.Error(AppError("No signed-in passenger"))
    }
}
