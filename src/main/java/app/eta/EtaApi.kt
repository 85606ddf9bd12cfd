/*
 * Declares the Retrofit endpoint that fetches a pickup ETA for given coordinates and returns the
 * raw HTTP response.
 */
package app.eta

import com.belronex.core.data.model.eta.EtaResponse

import retrofit2.Response
import retrofit2.http.GET
import retrofit2.http.Query

interface EtaApi {

    @GET("v1/eta/pickup")
    suspend fun getEta(
        @Query("latitude") latitude: Double,
        @Query("longitude") longitude: Double
    ): Response<EtaResponse>
}
