/*
 * Reads the backend's pre-booking window through the provider's safe call and parses its latest
 * time. Network errors are mapped to app errors.
 */
package maxdate

import app.prebooking.PrebookingApi
import errormapping.toAppError
import errors.AppError
import java.time.ZonedDateTime
import network.NetworkResult
import network.Provider
import result.Result

/** The latest pickup time a pre-booking may take, as the backend's window says. */
class GetMaxDateUseCase(private val api: Provider<PrebookingApi>) {
    /**
     * A successful call with no latest time gives an error. A malformed time makes
     * ZonedDateTime.parse throw instead.
     */
    suspend operator fun invoke(): Result<ZonedDateTime> =
        when (val result = api.safeCall { api.value.getWindow() }) {
            is NetworkResult.Success -> result.data?.latest?.let { Result.Success(ZonedDateTime.parse(it)) }
                ?: Result.Error(AppError("no latest date"))
            is NetworkResult.Error -> Result.Error(result.error.toAppError())
        }
}
