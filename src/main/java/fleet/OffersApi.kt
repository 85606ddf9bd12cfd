package fleet

import com.belronex.core.data.model.booking.network.BookingResponse
import com.belronex.core.data.model.offer.CustomFieldResponse
import com.belronex.core.data.model.offer.FareResponse
import com.belronex.core.data.model.offer.FleetResponse
import com.belronex.core.data.model.offer.OfferResponse
import retrofit2.Response
import retrofit2.http.GET
import retrofit2.http.POST
import retrofit2.http.Path
import retrofit2.http.Query

/** The backend's fleets, offers and fares for a route (its pickup and destination points). */
interface OffersApi {
    @GET("v1/fleets")
    suspend fun getFleets(
        @Query("pickupLatitude") pickupLatitude: Double,
        @Query("pickupLongitude") pickupLongitude: Double,
        @Query("destinationLatitude") destinationLatitude: Double,
        @Query("destinationLongitude") destinationLongitude: Double,
    ): Response<List<FleetResponse>>

    @GET("v1/fleets/{fleetId}/offers")
    suspend fun getVehicles(
        @Path("fleetId") fleetId: String,
        @Query("pickupLatitude") pickupLatitude: Double,
        @Query("pickupLongitude") pickupLongitude: Double,
        @Query("destinationLatitude") destinationLatitude: Double,
        @Query("destinationLongitude") destinationLongitude: Double,
    ): Response<List<OfferResponse>>

    @GET("v1/offers/{offerId}/fare")
    suspend fun getFare(
        @Path("offerId") offerId: String,
        @Query("pickupLatitude") pickupLatitude: Double,
        @Query("pickupLongitude") pickupLongitude: Double,
        @Query("destinationLatitude") destinationLatitude: Double,
        @Query("destinationLongitude") destinationLongitude: Double,
    ): Response<FareResponse>

    /** The custom fields that the passenger's company asks of the current booking, with its values. */
    @GET("v1/bookings/current/custom-fields")
    suspend fun getCustomFields(): Response<List<CustomFieldResponse>>

    /** Places the current booking as the backend holds it; the placed booking, or the refusal. */
    @POST("v1/bookings/current/confirm")
    suspend fun confirmBooking(): Response<BookingResponse>
}
