package favourites

import com.belronex.core.data.model.address.AddressResponse
import retrofit2.Response
import retrofit2.http.Body
import retrofit2.http.DELETE
import retrofit2.http.GET
import retrofit2.http.POST
import retrofit2.http.PUT
import retrofit2.http.Path

/** The passenger's favourites on the backend: list, create, update and delete. */
interface FavouritesApi {
    @GET("v1/favourites/me")
    suspend fun fetchFavourites(): Response<List<FavouriteResponse>>

    @POST("v1/favourites/me")
    suspend fun createFavourite(@Body favourite: FavouriteRequest): Response<FavouriteResponse>

    @PUT("v1/favourites/me/{id}")
    suspend fun updateFavourite(@Path("id") id: String, @Body favourite: FavouriteRequest): Response<FavouriteResponse>

    @DELETE("v1/favourites/me/{id}")
    suspend fun deleteFavourite(@Path("id") id: String): Response<Unit>
}

/** A favourite as the backend sends it; [type] is HOME, WORK or CUSTOM. */
data class FavouriteResponse(
    val id: String? = null,
    val type: String? = null,
    val name: String? = null,
    val address: AddressResponse? = null,
)

/** A favourite as the backend takes it. */
data class FavouriteRequest(
    val type: String,
    val name: String?,
    val address: AddressResponse,
)
