/*
 * Declares the backend calls for one pairing intent as Retrofit suspend functions: creating it
 * from a vehicle id gives the intent id that every other call puts in its path, to validate or
 * resend the code, read the fare, finalize the booking or delete the intent. Each call returns a
 * Retrofit Response, so callers can read the HTTP status.
 */
package pairing.data

import com.belronex.core.data.model.pairing.PairingIntentResponse
import retrofit2.Response
import retrofit2.http.Body
import retrofit2.http.DELETE
import retrofit2.http.GET
import retrofit2.http.POST
import retrofit2.http.Path

/** Pairing with a vehicle, and booking the paired ride, at the backend. */
interface PairingApi {
    @POST("v1/pairing/intents")
    suspend fun createIntent(@Body request: PairingRequest): Response<PairingIntentResponse>

    @POST("v1/pairing/intents/{id}/validate")
    suspend fun validate(@Path("id") id: String, @Body request: CodeRequest): Response<Map<String, Any?>>

    @POST("v1/pairing/intents/{id}/resend")
    suspend fun resend(@Path("id") id: String): Response<PairingIntentResponse>

    @DELETE("v1/pairing/intents/{id}")
    suspend fun dismiss(@Path("id") id: String): Response<Unit>

    @GET("v1/pairing/intents/{id}/fare")
    suspend fun fare(@Path("id") id: String): Response<FareResponse>

    @POST("v1/pairing/intents/{id}/finalize")
    suspend fun finalize(@Path("id") id: String, @Body request: FinalizeRequest): Response<FinalizeResponse>
}

data class PairingRequest(val vehicleId: String)

data class CodeRequest(val code: String)

/**
 * Every field is nullable, so callers check each one before use;
 * PairingNetworkRepository.fetchFare requires amount, currency and a known fareType.
 */
data class FareResponse(val fareType: String? = null, val amount: Double? = null, val currency: String? = null, val maxAmount: Double? = null)

/** The payment method's key (app.payment.getDataSourceKey). */
data class FinalizeRequest(val paymentMethod: String)

/**
 * Both fields are nullable; the repository reports a created booking only when both are present.
 */
data class FinalizeResponse(val bookingId: String? = null, val reference: String? = null)
