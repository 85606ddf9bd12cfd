package network

/**
 * Outcome of a backend call made through [Provider.safeCall]: a 2xx response with its (possibly
 * null) body, or the error that stopped the call (a non-2xx response comes as a
 * retrofit2.HttpException).
 */
sealed class NetworkResult<out T> : app.common.NetworkResult<T> {
    data class Success<out T>(val body: T?) : NetworkResult<T>() {
        val data: T? get() = body
    }

    data class Error(val error: Throwable) : NetworkResult<Nothing>() {
        val throwable: Throwable get() = error
    }
}
