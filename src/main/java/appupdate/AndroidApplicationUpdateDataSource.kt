/*
 * Checks for and starts Google Play in-app updates through AppUpdateManager. Both public methods
 * get the update info through fetchUpdateInfo, which returns the value in cachedUpdateInfo or else
 * waits for Play's task and stores the result. checkForUpdate only reports whether an immediate
 * update can run. requestUpdate also needs a current activity, starts the immediate update flow on
 * it and then clears the cache, so the next call fetches fresh info.
 */
package appupdate

import activityprovider.ActivityProvider
import apperror.AppError
import com.google.android.gms.tasks.TaskExecutors
import com.google.android.play.core.appupdate.AppUpdateInfo
import com.google.android.play.core.appupdate.AppUpdateManager
import com.google.android.play.core.install.model.AppUpdateType
import com.google.android.play.core.install.model.UpdateAvailability
import com.belronex.core.data.model.application.ApplicationUpdateInfo
import extensions.logTag
import logging.LoggerHolder
import result.PaymentOutcome
import result.Result
import kotlin.coroutines.resume
import kotlin.coroutines.suspendCoroutine

internal class AndroidApplicationUpdateDataSource(
    private val activityProvider: ActivityProvider,
    private val appUpdateManager: AppUpdateManager,
) : ApplicationUpdateDataSource {
    /**
     * Holds the last info fetched successfully; it is null before the first fetch, after a failed
     * fetch and after an update flow is started.
     */
    private var cachedUpdateInfo: AppUpdateInfo? = null

    override suspend fun checkForUpdate(): Result<ApplicationUpdateInfo> {
        when (val updateInfo = fetchUpdateInfo()) {
            // A null result means Play's task failed; the exception message was already logged in
            // fetchUpdateInfo.
            null -> return Result.ResultError(AppError("Unable to determine if update is available."))
            else -> {
                val updateAvailable = isUpdateAvailable(updateInfo)
                LoggerHolder.facade.logDebug(logTag, "Is update available: $updateAvailable.")
                return Result.ResultSuccess(ApplicationUpdateInfo(updateAvailable))
            }
        }
    }

    override suspend fun requestUpdate(): PaymentOutcome {
        when (val activity = activityProvider.currentActivity) {
            null -> {
                val message = "Unable to update. Missing activity."
                LoggerHolder.facade.logDebug(logTag, message)
                return PaymentOutcome.OutcomeFailure(AppError(message))
            }
            else -> {
                when (val updateInfo = fetchUpdateInfo()) {
                    // A failed fetch falls through to the generic failure returned at the end of
                    // the method.
                    null -> Unit
                    else -> {
                        when {
                            isUpdateAvailable(updateInfo) -> {
                                LoggerHolder.facade.logDebug(logTag, "Updating application.")
                                // The flow's result is delivered to the activity with
                                // UPDATE_REQUEST_CODE.
                                appUpdateManager.startUpdateFlowForResult(updateInfo, AppUpdateType.IMMEDIATE, activity, UPDATE_REQUEST_CODE)
                                cachedUpdateInfo = null
                                return PaymentOutcome.EmptyOutcome
                            }
                            else -> {
                                val message = "Unable to update."
                                LoggerHolder.facade.logDebug(logTag, message)
                                return PaymentOutcome.OutcomeFailure(AppError(message))
                            }
                        }
                    }
                }
            }
        }
        return PaymentOutcome.OutcomeFailure(AppError("Unable to update."))
    }

    /**
     * UPDATE_AVAILABLE counts only when IMMEDIATE is allowed, so it gives false if only flexible
     * updates are permitted; DEVELOPER_TRIGGERED_UPDATE_IN_PROGRESS counts whatever types are
     * allowed.
     */
    private fun isUpdateAvailable(updateInfo: AppUpdateInfo): Boolean = when {
        updateInfo.updateAvailability() == UpdateAvailability.UPDATE_AVAILABLE &&
                updateInfo.isUpdateTypeAllowed(AppUpdateType.IMMEDIATE) -> true
        updateInfo.updateAvailability() == UpdateAvailability.DEVELOPER_TRIGGERED_UPDATE_IN_PROGRESS -> true
        else -> false
    }

    @Suppress("MagicNumber")
    private suspend fun fetchUpdateInfo(): AppUpdateInfo? {
        if (cachedUpdateInfo != null) return cachedUpdateInfo
        // Suspends until Play's task completes, with the listener running on the main thread, and
        // resumes with the cached value, which is null on failure.
        return suspendCoroutine { cont ->
            appUpdateManager.appUpdateInfo.addOnCompleteListener(TaskExecutors.MAIN_THREAD) { task ->
                when {
                    task.isSuccessful -> cachedUpdateInfo = task.result
                    else -> {
                        cachedUpdateInfo = null
                        LoggerHolder.facade.logDebug(logTag, "Failed to get app update info. Exception: ${task.exception?.message}")
                    }
                }
                cont.resume(cachedUpdateInfo)
            }
        }
    }

    companion object {
        /**
         * The request code sent with the immediate update flow.
         */
        const val UPDATE_REQUEST_CODE = 1111
    }
}
