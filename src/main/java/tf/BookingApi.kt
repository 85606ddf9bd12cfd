package tf

import com.belronex.core.data.model.booking.network.BookingResponse
import retrofit2.Response
import retrofit2.http.Body
import retrofit2.http.GET
import retrofit2.http.PUT

/** The passenger's current booking at the backend. */
interface BookingApi {
    @GET("v1/bookings/current")
    suspend fun getCurrentBooking(): Response<BookingResponse>

    @PUT("v1/bookings/current")
    suspend fun updateBooking(@Body booking: BookingResponse): Response<BookingResponse>
}
