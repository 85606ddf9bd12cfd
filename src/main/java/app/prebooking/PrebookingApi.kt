package app.prebooking

import retrofit2.Response
import retrofit2.http.Body
import retrofit2.http.GET
import retrofit2.http.POST
import retrofit2.http.PUT
import retrofit2.http.Path

/**
 * The backend's pre-bookings: the window a pickup time may fall in, the check of a time against it,
 * a placed pre-booking's cancellation with its reason, and a flight's arrival time.
 */
interface PrebookingApi {
    @GET("v1/prebookings/window")
    suspend fun getWindow(): Response<PrebookingWindow>

    /** 204 when [body]'s pickupTime falls in the window; 422 with the backend's message when not. */
    @POST("v1/prebookings/validate")
    suspend fun validate(@Body body: Map<String, String>): Response<Unit>

    /** Sets a placed pre-booking's pickup time and addresses; 422 for a time out of the window. */
    @PUT("v1/prebookings/{bookingId}")
    suspend fun update(@Path("bookingId") bookingId: String, @Body body: Map<String, @JvmSuppressWildcards Any?>): Response<Unit>

    @POST("v1/prebookings/{bookingId}/cancel")
    suspend fun cancel(@Path("bookingId") bookingId: String, @Body body: Map<String, String?>): Response<Unit>

    /** 404 for a flight the backend does not know. */
    @GET("v1/flights/{flightNumber}")
    suspend fun getFlight(@Path("flightNumber") flightNumber: String): Response<FlightResponse>
}

/** The earliest and latest pickup times (ISO-8601 with offset) that a pre-booking may take. */
data class PrebookingWindow(val earliest: String? = null, val latest: String? = null)

/** A flight as the backend holds it. */
data class FlightResponse(
    val flightNumber: String? = null,
    val airline: String? = null,
    val arrivalTime: String? = null,
    val terminal: String? = null,
)
