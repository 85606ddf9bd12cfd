package elnovia

import android.content.ActivityNotFoundException
import android.content.Intent
import android.net.Uri
import androidx.navigation.fragment.NavHostFragment
import app.base.BaseViewModel
import app.booking.coordinator.PickupAddressTask
import app.di.BaseViewModelFragment
import app.ride.RideViewModel
import c4.k_2
import com.belronex.core.result.EmptyResult
import com.lehweride2.passengerapp.R
import driver.DriverFlowNavigator
import errors.AppError
import com.lehweride2.passengerapp.booking.R as NavR

/**
 * A ride tracking screen of the booking host, and the ride's navigator for its view model: its
 * tasks navigate the host from it. The step to show follows the ride's status ([updateElnoViaStep]).
 */
abstract class ElnoViaFragment<T : BaseViewModel>(viewModelClass: Class<T>) : BaseViewModelFragment<T>(viewModelClass),
    DriverFlowNavigator {

    /** The booking host's navigation controller; null while this screen is not in the host. */
    fun getNavController(): k_2? = (parentFragment as? NavHostFragment)?.navController?.let(::k_2)

    /** Whether the host's top screen is of the class named [fragmentClassName]. */
    fun isFragmentVisible(fragmentClassName: String): Boolean =
        (parentFragment as? NavHostFragment)?.childFragmentManager?.fragments?.lastOrNull()
            ?.javaClass?.name == fragmentClassName

    private fun post(task: Runnable) {
        activity?.runOnUiThread(task)
    }

    private fun navigate(actionId: Int) = post { getNavController()?.l(actionId, null, null) }

    override fun goToAssigningDriver() = navigate(NavR.id.nav_graph_ride_tracking_action_assigning_driver)

    override fun goToWaitingConfirmation() = navigate(NavR.id.nav_graph_ride_tracking_action_waiting_confirmation)

    // As app.booking.delivery.ConditionalNavRunnable's ride tracking branch (delivery's task, not built yet).
    override fun goToDriverDetails() = post {
        if (!isFragmentVisible("com.belronex.booking.presentation.elnovia.presentation.driverdetails.DriverDetailsFragment")) {
            getNavController()?.l(NavR.id.nav_graph_ride_tracking_action_driver_details, null, null)
        }
    }

    override fun goToRideRating() = post(PickupAddressTask(this, 2))

    // The call: the ride's driver, once one is assigned and loaded.
    override fun goToCall() {
        (viewModel as? RideViewModel)?.booking?.driver?.phoneNumber?.let(::callDriver)
    }

    override fun onCallDismissed() {
    }

    override fun callDriver(phoneNumber: String): EmptyResult = dial(phoneNumber)

    override fun callSupport(): EmptyResult = dial(getString(R.string.support_phone_number))

    private fun dial(phoneNumber: String): EmptyResult = try {
        startActivity(Intent(Intent.ACTION_DIAL, Uri.parse("tel:$phoneNumber")))
        EmptyResult.Success
    } catch (e: ActivityNotFoundException) {
        EmptyResult.Error(AppError(e.message))
    }

    override fun goToSetTip() = navigate(NavR.id.nav_graph_ride_tracking_action_booking_tip)

    override fun onSetTipDismissed() = post { getNavController()?.p() }

    override fun goToAssigningDriverCustomCancellationReason() =
        navigate(NavR.id.nav_graph_assigning_driver_action_custom_cancellation_reason)

    override fun goToDriverDetailsCustomCancellationReason() =
        navigate(NavR.id.nav_graph_driver_details_action_custom_cancellation_reason)

    override fun goToWaitingConfirmationCustomCancellationReason() = post(app.booking.coordinator.BackOrDismissTask(this, 2))

    override suspend fun goToAssigningDriverCancellationReasons() =
        navigate(NavR.id.nav_graph_assigning_driver_action_cancellation_reasons)

    override suspend fun goToDriverDetailsCancellationReasons() =
        navigate(NavR.id.nav_graph_driver_details_action_cancellation_reasons)

    override suspend fun goToWaitingConfirmationCancellationReasons() = post(app.booking.delivery.MixedNavRunnable(this, 3))

    // The screen of the ride's step as last read: a driver on the way or on board, the ride's end,
    // or the search; a cancelled ride ends.
    override suspend fun updateElnoViaStep() {
        when (RideViewModel.stepOf((viewModel as? RideViewModel)?.booking?.status)) {
            RideViewModel.STEP_DRIVER -> goToDriverDetails()
            RideViewModel.STEP_ENDED -> goToRideRating()
            RideViewModel.STEP_CANCELLED -> end()
            else -> goToAssigningDriver()
        }
    }

    override suspend fun goToStoreRatingPrompt() = navigate(NavR.id.nav_graph_booking_action_play_store_rating_dialog_fragment)

    override suspend fun goToStore() {
        val listing = Uri.parse("market://details?id=${requireContext().packageName}")
        try {
            startActivity(Intent(Intent.ACTION_VIEW, listing))
        } catch (e: ActivityNotFoundException) {
            startActivity(Intent(Intent.ACTION_VIEW, Uri.parse("https://play.google.com/store/apps/details?id=${requireContext().packageName}")))
        }
    }

    // Back to the home map, leaving the ride's screens.
    override suspend fun end() = post { getNavController()?.q(NavR.id.nav_graph_booking_pickup_address, false) }
}
