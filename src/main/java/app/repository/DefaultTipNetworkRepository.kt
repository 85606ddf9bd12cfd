/*
 * Reads and writes the passenger's default tip. Each call goes through safeCall, and its
 * NetworkResult becomes a Result or a PaymentOutcome, with failures converted by toAppError.
 * Nothing is cached, so forceRefresh has no effect here.
 */
package app.repository

import errormapping.toAppError
import errors.AppError
import network.NetworkResult
import network.Provider
import result.PaymentOutcome
import result.Result
import tip.TipDetails
import tip.TipSettings

/** The passenger's default tip at the backend ([RideApi]), which each ride's tip starts from. */
class DefaultTipNetworkRepository(private val api: Provider<RideApi>) : repository.TipRepository {

    /**
     * A success without a body, or one whose tip types are not recognised, becomes an error.
     */
    override suspend fun getTip(forceRefresh: Boolean): Result<TipSettings> =
        when (val response = api.safeCall { api.service.getDefaultTip() }) {
            is NetworkResult.Success -> response.data?.toSettings()?.let { Result.Success(it) } ?: Result.Error(AppError("no default tip"))
            is NetworkResult.Error -> Result.Error(toAppError(response.throwable))
        }

    /**
     * The response body is ignored; only success or failure is reported.
     */
    override suspend fun setTip(tip: TipDetails): PaymentOutcome =
        when (val response = api.safeCall { api.service.setDefaultTip(tip.toValue()) }) {
            is NetworkResult.Success -> PaymentOutcome.EmptyOutcome
            is NetworkResult.Error -> PaymentOutcome.Error(toAppError(response.throwable))
        }
}
