/*
 * Turns booking-flow events into UI work for the booking screen. Most methods fetch the current
 * activity from the provider and, if there is one, post a navigation or loader call to its UI
 * thread; with no activity the call does nothing and raises no error. The suspend methods first
 * await the delivery use case (confirm or dismiss) and only then choose where to navigate.
 * Time-slot checks and favourite creation bypass the UI thread and go straight to the repository
 * or flow navigator. The class keeps no mutable state of its own; all state sits in the injected
 * collaborators.
 */
package app.booking.delivery

import activity.ActivityProvider
import app.flow.FlowNavigator
import booking.BookingStatus
import com.belronex.core.domain.model.favourites.DomainFavourite
import com.belronex.core.domain.model.payment.DomainCard
import com.lehweride2.passengerapp.booking.R
import java.time.ZonedDateTime
import navhost.NavigationController
import navigation.BookingFlowNavigator
import navigation.Navigator
import navoptions.NavigationOptions
import navutils.findNavController
import domain.DomainNavigationParams
import result.Result
import timeslot.TimeSlotRepository
import usecase.DeliveryUseCase

// Coordinator implementation responsible for handling various flow navigations within the booking module.
class PlaceDeliveryCoordinatorImpl(

    private val activityProvider: ActivityProvider,
    private val deliveryUseCase: DeliveryUseCase,
    private val navigator: Navigator,
    private val messageHandler: FlowNavigator,
    private val timeSlotRepository: TimeSlotRepository

) : BookingFlowNavigator {

    /**
     * The activity lookup is null-safe, so with no current activity the loader is simply not
     * shown; the UI methods below follow the same pattern.
     */
    override fun showLoading() {
        activityProvider.getActivity()?.runOnUiThread {
            showLoader()
        }
    }

    /**
     * Suspends until confirmDelivery returns, then picks one of four outcomes: for example, an
     * upcoming booking opens the bottom sheet, any other status with a stop opens the conditional
     * flow, a null stop opens pending tracking, and an error result shows the error dialog.
     */
    override suspend fun onDeliveryConfirmed() {
        when (val result = deliveryUseCase.confirmDelivery()) {
            is Result.ResultSuccess -> {
                val taskDetails = result.data
                // Only UPCOMING_BOOKING takes this branch; every other status falls through to the
                // stop check.
                if (taskDetails.status == BookingStatus.UPCOMING_BOOKING) {
                    activityProvider.getActivity()?.runOnUiThread {
                        showBottomSheet()
                    }
                } else {
                    // Falls back to the pending tracking flow when there is no stop or no activity.
                    taskDetails.stop?.let {
                        // runOnUiThread returns Unit, so when an activity exists the let yields a
                        // non-null value and the elvis branch below does not also run.
                        activityProvider.getActivity()?.runOnUiThread {
                            navigateToConditionalFlow()
                        }
                    } ?: activityProvider.getActivity()?.runOnUiThread {
                        navigateToPendingTrackingFlow()
                    }
                }
            }

            // Shows the error dialog when confirming the delivery fails.
            is Result.ResultError -> showErrorDialog()
        }
    }

    override suspend fun onPaymentAuthorizationDismissed() {
        // The dismiss call is awaited before the navigation is posted, so the use case has
        // finished dismissing before the coordinate flow opens.
        deliveryUseCase.dismiss()
        activityProvider.getActivity()?.runOnUiThread {
            navigateToCoordinateFlow()
        }
    }

    override fun showPaymentError() {
        activityProvider.getActivity()?.runOnUiThread {
            navigateToConfirmationFlow()
        }
    }

    fun getNavController(): NavigationController? {
        // The activity is passed to findNavController without a null check and the lookup uses the
        // booking nav host id; callers must handle a null controller.
        return activityProvider.getActivity().findNavController(R.id.activity_booking_nav_host)
    }

    // Compares the class name of the last child fragment of the first fragment with the given name.
    fun isFragmentVisible(fragmentClassName: String): Boolean {
        // The inner return leaves isFragmentVisible directly with the comparison result. The
        // result is false when there is no activity, no top fragment or no child fragments. For
        // example, with children [A, B] only B's fully qualified class name is compared.
        return activityProvider.getActivity()?.supportFragmentManager?.let { fragmentManager ->
            fragmentManager.fragments.firstOrNull()?.childFragmentManager?.fragments
                ?.lastOrNull()?.let { fragment ->
                    return fragment::class.java.name == fragmentClassName
                }
        } ?: false
    }

    override fun handleEvent(event: DomainNavigationParams.CreateFavouriteParams) {
        // Hands the event to the flow navigator on the caller's thread; unlike the show methods,
        // it is not posted to the UI thread.
        this.messageHandler.openFlow(event)
    }

    override fun showFavourite(favourite: DomainFavourite) {
        activityProvider.getActivity()?.runOnUiThread {
            navigateToFlow(favourite)
        }
    }

    override fun showMessage(card: DomainNavigationParams.Card) {
        activityProvider.getActivity()?.runOnUiThread {
            navigateToCard(card)
        }
    }

    override fun showProgress() {
        activityProvider.getActivity()?.runOnUiThread {
            navigateToWaitingConfirmationFlow()
        }
    }

    override fun showCardDetails(card: DomainCard) {
        activityProvider.getActivity()?.runOnUiThread {
            navigateToEditFlow(card)
        }
    }

    // Navigates on the UI thread, then passes the top menu option to the navigator.
    override fun navigateBack() {
        activityProvider.getActivity()?.runOnUiThread {
            navigateBackFlow()
        }
        // When called off the UI thread, this call can run before the posted back flow. On the UI
        // thread, runOnUiThread runs the block at once, so the back flow comes first.
        this.navigator.navigate(NavigationOptions.AppMenuTopMenu, null)
    }

    override fun showDeliveryDetails() {
        activityProvider.getActivity()?.runOnUiThread {
            navigateToAssigningDriverFlow()
        }
    }

    // Delegates the time slot check to the repository.
    override suspend fun checkTimeSlot(time: ZonedDateTime): Result<ZonedDateTime> {
        // The repository's Result is returned unchanged, so failures reach the caller as a Result
        // value rather than as an exception from this method.
        return timeSlotRepository.checkTimeSlot(time)
    }

    // Delegates the time range check to the repository.
    override suspend fun checkTimeRange(
        startTime: ZonedDateTime,
        endTime: ZonedDateTime
    ): Result<ZonedDateTime> {
        return timeSlotRepository.checkTimeRange(startTime, endTime)
    }

    override fun showErrorDialog() {
        activityProvider.getActivity()?.runOnUiThread {
            navigateToErrorDialog()
        }
    }

    override fun showNoConnection() {
        activityProvider.getActivity()?.runOnUiThread {
            navigateToNoConnectionFlow()
        }
    }

    override fun hideLoading() {
        activityProvider.getActivity()?.runOnUiThread {
            hideLoader()
        }
    }

    override fun showAlert(addressId: String, addressDetails: String) {
        activityProvider.getActivity()?.runOnUiThread {
            navigateToAlertFlow(addressId, addressDetails)
        }
    }

    override fun navigateToConfirmation() {
        activityProvider.getActivity()?.runOnUiThread {
            navigateToNextScrFlow()
        }
    }

    override fun showDeliveryOption(card: DomainNavigationParams.Card) {
        activityProvider.getActivity()?.runOnUiThread {
            navigateHomeFlow(card)
        }
    }

    override fun showPaymentSheet() {
        activityProvider.getActivity()?.runOnUiThread {
            updateUiFlow()
        }
    }
    override fun showSummary() {
        activityProvider.getActivity()?.runOnUiThread {
            navigateConfirmationFlow()
        }
    }

    // Dismisses the delivery order, then navigates on the UI thread.
    override suspend fun onDeliveryOrderDismissed() {
        // Awaited first so the order is dismissed before the picker flow is posted.
        deliveryUseCase.dismiss()
        activityProvider.getActivity()?.runOnUiThread {
            navigatePickerFlow()
        }
    }

    override fun showSuccess() {
        activityProvider.getActivity()?.runOnUiThread {
            navigateToSuccessFlow()
        }
    }

    override suspend fun onDeliveryOrderChanged(params: DomainNavigationParams) {
        // The navigation target is the same for any params value passed in.
        activityProvider.getActivity()?.runOnUiThread {
            navigateFlowToOperations()
        }
    }

    // The dismissed steps go back to the screen below.
    override fun onDateDismissed() {
        activityProvider.getActivity()?.runOnUiThread { navigateUp() }
    }

    override fun onDeliveryAddressDismissed() {
        activityProvider.getActivity()?.runOnUiThread { navigateUp() }
    }

    override fun onPickupAddressDismissed() {
        activityProvider.getActivity()?.runOnUiThread { navigateUp() }
    }

    override fun onEditCardDismissed() {
        activityProvider.getActivity()?.runOnUiThread { navigateUp() }
    }

    override fun onPaymentDismissed() {
        activityProvider.getActivity()?.runOnUiThread { navigateUp() }
    }

    /** The card form opens in the payments activity, which closes once the card is saved. */
    override fun goToAddCreditCard() {
        // The intent is built from the same activity that starts it, so neither step happens when
        // no activity is available.
        activityProvider.getActivity()?.let { it.startActivity(payments.PaymentsActivity.addCardIntent(it)) }
    }
}
