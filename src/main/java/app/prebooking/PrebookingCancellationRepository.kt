package app.prebooking

import app.cancellation.CancellationOption
import app.cancellation.CancellationRepository
import errormapping.toAppError
import errors.AppError
import network.NetworkResult
import network.Provider
import result.Result
import retrofit2.HttpException

/**
 * Cancels the pre-booking [bookingId] at the backend with the reason given (the passenger's own
 * text with [app.cancellation.CancelReason.OTHER]). A booking that is no longer an upcoming
 * pre-booking (409) is refused ([CancellationRepository.REFUSED]).
 */
class PrebookingCancellationRepository(private val api: Provider<PrebookingApi>, private val bookingId: String) : CancellationRepository {
    override suspend fun cancel(option: CancellationOption): Result<Unit> =
        when (val response = api.safeCall { api.value.cancel(bookingId, mapOf("reason" to (option.text ?: option.reason.name))) }) {
            is NetworkResult.Success -> Result.Success(Unit)
            is NetworkResult.Error -> Result.Error(
                if ((response.error as? HttpException)?.code() == 409) AppError(CancellationRepository.REFUSED) else response.error.toAppError()
            )
        }
}
