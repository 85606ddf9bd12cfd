/*
 * Retrofit GET for the app version support check. Each argument is sent as a query parameter, and
 * the raw Response keeps the HTTP status along with the body.
 */
package appupdate

import com.belronex.core.data.model.application.AppVersionSupportCheckResponse
import retrofit2.Response
import retrofit2.http.GET
import retrofit2.http.Query

interface AppVersionApi {
    @GET("v1/public/configurations/app-version/support-check")
    suspend fun getAppVersionSupportCheck(
        @Query("bookingChannelId") bookingChannelId: String,
        @Query("platform") platform: String,
        @Query("appProductVersion") appProductVersion: String,
    ): Response<AppVersionSupportCheckResponse>
}
