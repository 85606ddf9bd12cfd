package driver

import com.belronex.core.result.EmptyResult

/**
 * The ride tracking steps: assigning a driver, waiting for confirmation, the driver's details,
 * calls, cancellation reasons, the tip, ratings and the end of the ride.
 */
interface DriverFlowNavigator {
    fun goToAssigningDriver()

    fun goToWaitingConfirmation()

    fun goToDriverDetails()

    fun goToRideRating()

    fun goToCall()

    fun onCallDismissed()

    fun callDriver(phoneNumber: String): EmptyResult

    fun callSupport(): EmptyResult

    fun goToSetTip()

    fun onSetTipDismissed()

    fun goToAssigningDriverCustomCancellationReason()

    fun goToDriverDetailsCustomCancellationReason()

    fun goToWaitingConfirmationCustomCancellationReason()

    suspend fun goToAssigningDriverCancellationReasons()

    suspend fun goToDriverDetailsCancellationReasons()

    suspend fun goToWaitingConfirmationCancellationReasons()

    suspend fun updateElnoViaStep()

    suspend fun goToStoreRatingPrompt()

    suspend fun goToStore()

    suspend fun end()
}
