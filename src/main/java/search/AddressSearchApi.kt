package search

import com.belronex.core.data.model.address.AddressResponse
import retrofit2.Response
import retrofit2.http.GET
import retrofit2.http.Query

/** The backend's addresses: those that match a typed text, and the one at a point. */
interface AddressSearchApi {
    @GET("v1/addresses/search")
    suspend fun search(@Query("query") query: String): Response<List<AddressResponse>>

    @GET("v1/addresses/reverse-geocode")
    suspend fun reverseGeocode(
        @Query("latitude") latitude: Double,
        @Query("longitude") longitude: Double
    ): Response<AddressResponse>
}
