package app.features

import result.DataResult

/** Whether a feature is on. */
class FeatureToggle<T>(private val value: T) {
    suspend fun fetch(): DataResult<T> = DataResult.Success(value)
}
