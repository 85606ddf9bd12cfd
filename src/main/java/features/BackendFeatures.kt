package features

import account.AccountApi
import errors.AppError
import network.NetworkResult
import network.Provider
import result.Result

/** The features the backend switches on or off for the app, by name. */
class BackendFeatures(private val api: Provider<AccountApi>) {
    suspend fun isEnabled(name: String): Result<Boolean> = when (val result = api.safeCall { api.service.getFeatures() }) {
        is NetworkResult.Success -> result.body?.get(name)?.let { Result.Success(it) }
            ?: Result.Error(AppError("The backend names no feature $name"))
        is NetworkResult.Error -> Result.Error(AppError(result.error.message))
    }
}
