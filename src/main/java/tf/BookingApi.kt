package tf

import com.belronex.core.data.model.booking.network.BookingResponse
import com.belronex.core.data.model.booking.network.BookingsPageResponse
import com.belronex.core.data.model.booking.network.HistoryBookingResponse
import retrofit2.Response
import retrofit2.http.Body
import retrofit2.http.GET
import retrofit2.http.PUT
import retrofit2.http.Path
import retrofit2.http.Query

/** The passenger's current booking at the backend. */
interface BookingApi {
    @GET("v1/bookings/current")
    suspend fun getCurrentBooking(): Response<BookingResponse>

    @PUT("v1/bookings/current")
    suspend fun updateBooking(@Body booking: BookingResponse): Response<BookingResponse>

    /** A page ([page] from 1) of the passenger's bookings of [type]: upcoming, active or past. */
    @GET("v1/bookings")
    suspend fun getBookings(@Query("type") type: String, @Query("page") page: Int, @Query("pageSize") pageSize: Int): Response<BookingsPageResponse>

    @GET("v1/bookings/{bookingId}")
    suspend fun getBooking(@Path("bookingId") bookingId: String): Response<HistoryBookingResponse>
}
