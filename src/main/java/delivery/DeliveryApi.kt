package delivery

import com.belronex.core.data.model.address.AddressResponse
import retrofit2.Response
import retrofit2.http.Body
import retrofit2.http.DELETE
import retrofit2.http.GET
import retrofit2.http.POST
import retrofit2.http.Query

/**
 * The backend's deliveries: the time slots a day has for them, a delivery's fare, placing one, and
 * the delivery being placed (its state, or dropping it).
 */
interface DeliveryApi {
    @GET("v1/deliveries/timeslots")
    suspend fun getTimeSlots(@Query("date") date: String): Response<TimeSlotsResponse>

    @POST("v1/deliveries/fare")
    suspend fun getFare(@Body route: DeliveryRouteRequest): Response<DeliveryFareResponse>

    @POST("v1/deliveries")
    suspend fun createDelivery(@Body delivery: DeliveryRequest): Response<DeliveryResponse>

    @GET("v1/deliveries/current")
    suspend fun getCurrentDelivery(): Response<DeliveryResponse>

    @DELETE("v1/deliveries/current")
    suspend fun dismissCurrentDelivery(): Response<Unit>
}

/** A day's delivery time slots, each from its start to its end (ISO-8601 with offset). */
data class TimeSlotsResponse(val date: String? = null, val slots: List<TimeSlotResponse> = emptyList())

data class TimeSlotResponse(val start: String, val end: String)

data class DeliveryRouteRequest(val pickup: AddressResponse?, val destination: AddressResponse?)

/** A fare: its amount (the lower end of a range), the range's upper end, and FIXED, METERED or RANGE. */
data class DeliveryFareResponse(val amount: Double, val maxAmount: Double? = null, val chargeType: String)

/** A delivery to place: its addresses, its time (null for as soon as possible) and its payment method's key. */
data class DeliveryRequest(
    val pickup: AddressResponse?,
    val destination: AddressResponse?,
    val pickupTime: String?,
    val paymentMethod: String?,
)

/** A delivery as the backend holds it: its id, reference and status, and its next stop once it has one. */
data class DeliveryResponse(
    val id: String? = null,
    val reference: String? = null,
    val status: String? = null,
    val stop: AddressResponse? = null,
)

/** Why the backend refused a delivery ([code]: one of CreateDeliveryResult's refusals), and its message. */
data class DeliveryErrorResponse(val code: String? = null, val message: String? = null)
