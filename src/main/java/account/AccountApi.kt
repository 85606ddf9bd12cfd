package account

import retrofit2.Response
import retrofit2.http.Body
import retrofit2.http.DELETE
import retrofit2.http.GET
import retrofit2.http.POST
import retrofit2.http.PUT
import retrofit2.http.Path

/**
 * The passenger's account at the backend, by the passenger's id (the sign-in's subject): the
 * profile, its names and e-mail (whose verification mail the backend sends), the onboarding steps
 * done, and the account's deletion; and the languages and features the backend offers.
 */
interface AccountApi {
    @GET("v1/passengers/{id}")
    suspend fun getProfile(@Path("id") id: String): Response<ProfileResponse>

    @PUT("v1/passengers/{id}/names")
    suspend fun updateNames(@Path("id") id: String, @Body names: Map<String, String>): Response<ProfileResponse>

    @PUT("v1/passengers/{id}/email")
    suspend fun updateEmail(@Path("id") id: String, @Body email: Map<String, String>): Response<ProfileResponse>

    @POST("v1/passengers/{id}/email/verification")
    suspend fun resendVerification(@Path("id") id: String): Response<Unit>

    @PUT("v1/passengers/{id}/onboarding/{step}")
    suspend fun completeStep(@Path("id") id: String, @Path("step") step: String): Response<ProfileResponse>

    @DELETE("v1/passengers/{id}")
    suspend fun deleteAccount(@Path("id") id: String): Response<Unit>

    @GET("v1/configurations/languages")
    suspend fun getLanguages(): Response<List<String>>

    @GET("v1/configurations/features")
    suspend fun getFeatures(): Response<Map<String, Boolean>>
}

/** The profile as the backend sends it; [language] is a BCP 47 tag, [onboarding] the steps done. */
data class ProfileResponse(
    val firstName: String? = null,
    val lastName: String? = null,
    val email: String? = null,
    val emailVerified: Boolean = false,
    val phoneNumber: String? = null,
    val language: String? = null,
    val termsAccepted: Boolean = false,
    val onboarding: List<String> = emptyList(),
)
