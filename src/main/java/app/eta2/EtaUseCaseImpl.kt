/*
 * Turns a data-source ETA response into a positive whole-minute count inside Result, and maps
 * every other outcome to an AppError with a fixed message.
 */
package app.eta2

import app.eta.EtaDataSource
import errors.AppError
import result.Result

class EtaUseCaseImpl(
    private val etaDataSource: EtaDataSource,
) : EtaUseCase {
    
    override suspend fun getEtaMinutes(
        latitude: Double,
        longitude: Double
    ): Result<Int> {
        // Any non-success response becomes one generic error, and the source's own error is not
        // passed on.
        return when (val response = etaDataSource.getEta(latitude, longitude)) {
            is Result.ResultSuccess -> {
                // duration is converted with toInt; a null duration skips the let block and
                // reaches the Elvis error below.
                response.data.duration
                    ?.toInt()
                    ?.let { minutes ->
                        if (minutes > 0) {
                            // Only strictly positive minutes succeed, so 0 or -3 gets the more
                            // specific error.
                            Result.ResultSuccess(minutes)
                        } else {
                            Result.ResultError(
                                AppError("Invalid Eta value returned from data source - value must be greater than 0")
                            )
                        }
                    }
                    ?: Result.ResultError(
                        AppError("Invalid Eta value returned from data source")
                    )
            }
            else -> {
                Result.ResultError(
                    AppError("Error fetching eta from data source")
                )
            }
        }
    }

}
