package app.repository

import retrofit2.Response
import retrofit2.http.Body
import retrofit2.http.GET
import retrofit2.http.POST
import retrofit2.http.PUT
import retrofit2.http.Path

/**
 * The passenger's current ride at the backend: its status and driver, cancellation, payment
 * authorization, tip, rating; and the passenger's default tip, which each ride's tip starts from.
 */
interface RideApi {
    @GET("v1/rides/current")
    suspend fun getRide(): Response<RideResponse>

    @GET("v1/drivers/{driverId}")
    suspend fun getDriver(@Path("driverId") driverId: String): Response<DriverResponse>

    @POST("v1/rides/current/cancellation")
    suspend fun cancel(@Body request: CancellationRequest): Response<RideResponse>

    @GET("v1/rides/current/payment-authorization")
    suspend fun getPaymentAuthorization(): Response<PaymentAuthorizationResponse>

    @POST("v1/rides/current/payment-authorization")
    suspend fun createPayment(@Body request: PaymentRequest): Response<PaymentAuthorizationResponse>

    @POST("v1/rides/current/payment-authorization/confirmation")
    suspend fun confirmPayment(): Response<PaymentAuthorizationResponse>

    @GET("v1/rides/current/tip")
    suspend fun getTip(): Response<TipResponse>

    @PUT("v1/rides/current/tip")
    suspend fun setTip(@Body tip: TipValue): Response<TipResponse>

    @GET("v1/passengers/me/tip")
    suspend fun getDefaultTip(): Response<TipResponse>

    @PUT("v1/passengers/me/tip")
    suspend fun setDefaultTip(@Body tip: TipValue): Response<TipResponse>

    @POST("v1/rides/current/rating")
    suspend fun rate(@Body rating: RatingRequest): Response<RatingRequest>
}

/** The current ride: [status] names a booking.BookingStatus; [waitingTime] is in seconds. */
data class RideResponse(
    val id: String? = null,
    val status: String? = null,
    val waitingTime: Int? = null,
    val driverId: String? = null,
    val paymentMethod: PaymentMethodResponse? = null,
)

data class PaymentMethodResponse(val type: String? = null, val id: String? = null)

data class DriverResponse(
    val id: String = "",
    val firstName: String? = null,
    val name: String? = null,
    val phoneNumber: String? = null,
    val vehicle: VehicleResponse? = null,
)

data class VehicleResponse(
    val make: String = "",
    val model: String = "",
    val registration: String = "",
    val taxiNumber: String? = null,
)

/** [reason] names an app.cancellation.CancelReason; [text] is the passenger's own reason. */
data class CancellationRequest(val reason: String = "", val text: String? = null)

/** [status] names a booking.BookingStatus: NO_AUTHORISATION, REDIRECTING, COMPLETED. */
data class PaymentAuthorizationResponse(val status: String? = null, val redirectUrl: String? = null)

data class PaymentRequest(val bookingReference: String? = null, val paymentToken: String? = null)

/** A tip: [type] AMOUNT or PERCENTAGE, and its [amount] in that type. */
data class TipValue(val type: String = "", val amount: Double = 0.0)

/** The ride's tip ([tip], null before one is set), the passenger's default tip and the tips offered. */
data class TipResponse(
    val tip: TipValue? = null,
    val defaultTip: TipValue? = null,
    val options: List<TipValue> = emptyList(),
)

data class RatingRequest(val bookingId: String = "", val rating: Float = 0f, val comment: String = "")
