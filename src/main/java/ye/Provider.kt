package ye

import okhttp3.OkHttpClient
import u30.a0_2

/**
 * [network.Provider] under the name the Java API-client modules use; they pass the OkHttp client
 * builder (u30.a0_2.a_2 there).
 */
class Provider<T>(serviceClass: Class<T>, clientBuilder: OkHttpClient.Builder, baseUrl: String) :
    network.Provider<T>(serviceClass, clientBuilder, baseUrl) {
    constructor(serviceClass: Class<T>, clientBuilder: a0_2.a_2, baseUrl: String) :
        this(serviceClass, clientBuilder.real, baseUrl)
}
