/*
 * Retrofit endpoint for recent addresses; a null max leaves out the query parameter.
 */
package app.recents

import com.belronex.core.data.model.recents.RecentAddress

import retrofit2.Response

import retrofit2.http.GET
import retrofit2.http.Query

interface RecentsApi {
    @GET("/v1/recents/me")
    suspend fun fetchRecents(@Query("max") max: Int?): Response<List<RecentAddress>>
}
