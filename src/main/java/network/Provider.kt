package network

import com.fasterxml.jackson.databind.DeserializationFeature
import com.fasterxml.jackson.module.kotlin.jacksonObjectMapper
import kotlinx.coroutines.CancellationException
import okhttp3.OkHttpClient
import retrofit2.HttpException
import retrofit2.Response
import retrofit2.Retrofit
import retrofit2.converter.jackson.JacksonConverterFactory

/**
 * Holds the Retrofit service [serviceClass] for the backend at [baseUrl], built once on first use
 * with a client from [clientBuilder] and Jackson (Kotlin module) for JSON bodies.
 */
open class Provider<T>(
    private val serviceClass: Class<T>,
    private val clientBuilder: OkHttpClient.Builder,
    private val baseUrl: String,
) {
    val instance: T by lazy {
        Retrofit.Builder()
            .baseUrl(baseUrl)
            .client(clientBuilder.build())
            .addConverterFactory(
                JacksonConverterFactory.create(
                    jacksonObjectMapper().disable(DeserializationFeature.FAIL_ON_UNKNOWN_PROPERTIES)
                )
            )
            .build()
            .create(serviceClass)
    }

    val service: T get() = instance

    /** The service, under the name the ETA's data source reads it. */
    val value: T get() = instance

    /** Runs [call]; a 2xx response gives Success, a non-2xx response or a thrown error gives Error. */
    suspend fun <R> safeCall(call: suspend () -> Response<R>): NetworkResult<R> =
        try {
            val response = call()
            if (response.isSuccessful) NetworkResult.Success(response.body())
            else NetworkResult.Error(HttpException(response))
        } catch (e: CancellationException) {
            throw e
        } catch (e: Exception) {
            NetworkResult.Error(e)
        }

    /** [safeCall] under the name the ETA's data source calls it. */
    suspend fun <R> fetch(call: suspend () -> Response<R>): NetworkResult<R> = safeCall(call)
}
