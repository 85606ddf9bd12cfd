package features

import result.Result

/** Whether a feature is on, as [read] tells; [fallback] when it cannot tell. */
open class FeatureFlag<T>(private val fallback: T, private val read: suspend () -> Result<T>) {
    suspend fun get(): T = when (val result = read()) {
        is Result.Success -> result.data
        is Result.Error -> fallback
    }
}
