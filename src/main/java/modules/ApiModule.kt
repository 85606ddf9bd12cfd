package modules

import account.AccountApi
import app.eta.EtaApi
import app.eta.EtaDataSource
import app.eta.EtaNetworkDataSource
import app.module.NetworkModule
import app.recents.RecentsApi
import app.recents.RecentsNetworkDataSource
import appconfig.AppConfig
import appupdate.AppUpdateNetworkDataSource
import appupdate.AppVersionApi
import appupdate.ApplicationUpdateDataSource
import datasource.RecentsDataSource
import favourites.FavouriteRepository
import favourites.FavouritesApi
import okhttp3.OkHttpClient
import search.AddressSearchApi
import search.AddressSearchNetworkDataSource
import search.SearchRepository
import ye.Provider

/**
 * The backend's APIs. It is the network module whose API clients app.module's ApiClientModule*
 * provide.
 */
class ApiModule : NetworkModule() {
    /** The backend's app-version support check. */
    fun versionSupport(clientBuilder: OkHttpClient.Builder, appConfig: AppConfig): ApplicationUpdateDataSource =
        AppUpdateNetworkDataSource(Provider(AppVersionApi::class.java, clientBuilder, BASE_URL), appConfig)

    /** The pickup ETA, over the client of ApiClientModuleF. */
    fun eta(etaApi: Provider<EtaApi>): EtaDataSource = EtaNetworkDataSource(etaApi)

    /** The passenger's recent addresses. */
    fun recents(clientBuilder: OkHttpClient.Builder): RecentsDataSource =
        RecentsNetworkDataSource(Provider(RecentsApi::class.java, clientBuilder, BASE_URL))

    /** Address search and reverse geocoding. */
    fun addressSearch(clientBuilder: OkHttpClient.Builder): SearchRepository =
        AddressSearchNetworkDataSource(Provider(AddressSearchApi::class.java, clientBuilder, BASE_URL))

    /** The passenger's favourites. */
    fun favourites(clientBuilder: OkHttpClient.Builder): FavouriteRepository =
        FavouriteRepository(Provider(FavouritesApi::class.java, clientBuilder, BASE_URL))

    /** The passenger's account: profile, names, e-mail, onboarding, deletion; languages and features. */
    fun accountApi(clientBuilder: OkHttpClient.Builder) = Provider(AccountApi::class.java, clientBuilder, BASE_URL)

    /** The deliveries: time slots, fares, placing one. */
    fun deliveryApi(clientBuilder: OkHttpClient.Builder) = Provider(delivery.DeliveryApi::class.java, clientBuilder, BASE_URL)
    /** The passenger's ride under way: its driver, cancellation, payment authorization, tip and rating. */
    fun rideApi(clientBuilder: OkHttpClient.Builder) = Provider(app.repository.RideApi::class.java, clientBuilder, BASE_URL)

    private companion object {
        const val BASE_URL = "https://api.rides.example/"
    }
}
