/*
 * Checks whether this app version is still supported by calling the backend through AppVersionApi,
 * using the booking channel and product version from AppConfig. A successful response becomes
 * ApplicationUpdateInfo, and a network error, a null body or any other result becomes a
 * ResultError. requestUpdate is not supported, so this source can only check for updates.
 */
package appupdate

import apperror.AppError
import appconfig.AppConfig
import com.belronex.core.data.model.application.ApplicationUpdateInfo
import errormapping.toAppError
import network.NetworkResult
import network.Provider
import result.PaymentOutcome
import result.Result

internal class AppUpdateNetworkDataSource(
    private val apiService: Provider<AppVersionApi>,
    private val appInfo: AppConfig,
) : ApplicationUpdateDataSource {
    override suspend fun checkForUpdate(): Result<ApplicationUpdateInfo> {
        return when (
            val response = apiService.safeCall {
                apiService.instance.getAppVersionSupportCheck(
                    bookingChannelId = appInfo.bookingChannelId,
                    platform = "android",
                    appProductVersion = appInfo.appProductVersion
                )
            }
        ) {
            is NetworkResult.Error -> Result.ResultError(response.error.toAppError())
            is NetworkResult.Success -> response.body?.let {
                // Missing update-required or deprecated flags count as false; storeUrl is passed
                // on unchanged, even when null.
                Result.ResultSuccess(
                    ApplicationUpdateInfo(
                        it.isUpdateRequired ?: false,
                        it.isDeprecated ?: false,
                        it.storeUrl
                    )
                )
            }
                ?: Result.ResultError(AppError("network response error - invalid null response body"))
            else -> Result.ResultError(AppError("network error - unable to get app version support check"))
        }
    }

    override suspend fun requestUpdate(): PaymentOutcome {
        // This always throws, so callers must not request an update through this source.
        throw UnsupportedOperationException()
    }

}
