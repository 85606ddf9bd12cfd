package modules

import appconfig.AppConfig
import appupdate.AppUpdateNetworkDataSource
import appupdate.AppVersionApi
import appupdate.ApplicationUpdateDataSource
import okhttp3.OkHttpClient
import ye.Provider

/**
 * The backend's APIs.
 */
class ApiModule {
    /** The backend's app-version support check. */
    fun versionSupport(clientBuilder: OkHttpClient.Builder, appConfig: AppConfig): ApplicationUpdateDataSource =
        AppUpdateNetworkDataSource(Provider(AppVersionApi::class.java, clientBuilder, BASE_URL), appConfig)

    private companion object {
        const val BASE_URL = "https://api.rides.example/"
    }
}
