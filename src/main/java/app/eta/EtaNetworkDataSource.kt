/*
 * Adapts the Retrofit ETA API to the data source contract. The call runs inside the provider's
 * fetch wrapper, and the NetworkResult it returns is turned into a Result.
 */
package app.eta

import app.common.NetworkResult
import app.common.Provider
import app.error.AppError
import app.network.toAppError

import com.belronex.core.data.model.eta.EtaResponse

import result.Result

class EtaNetworkDataSource(
    private val apiProvider: Provider<EtaApi>
) : EtaDataSource {
    override suspend fun getEta(latitude: Double, longitude: Double): Result<EtaResponse> {


        return when (val response = apiProvider.fetch {
            apiProvider.value.getEta(latitude, longitude)
        }) {
            is NetworkResult.Success -> {
                // A success without a body still becomes an Error, so callers never receive a null
                // ETA.
                response.data?.let { body -> Result.Success(body) }
                    ?: Result.Error(
                        AppError(
                            "network response error - invalid null response body"
                        )
                    )
            }
            is NetworkResult.Error -> Result.Error(response.error.toAppError())
            else -> Result.Error(
                AppError(
                    "network error - unable to get eta"
                )
            )
        }
    }
}
