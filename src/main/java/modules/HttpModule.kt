package modules

import okhttp3.OkHttpClient

/**
 * The HTTP client the APIs are built on.
 */
class HttpModule {
    fun clientBuilder(): OkHttpClient.Builder = OkHttpClient.Builder()
}
