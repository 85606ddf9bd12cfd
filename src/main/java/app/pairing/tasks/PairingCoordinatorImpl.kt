/*
 * Turns booking-screen callbacks into navigation on the booking nav host, resolving the nav
 * controller again from whatever activity ActivityProvider reports at the moment it is needed.
 * Most callbacks post a lambda or a runnable task to that activity's UI thread, and each task is
 * built with this coordinator. When no activity is current, a posted step is dropped. Suspending
 * callbacks that dismiss the pairing wait for PairingUseCase first and only then post their
 * navigation. Favourite creation hands its params straight to the flow navigator on the caller's
 * thread.
 */
package app.pairing.tasks

import androidx.core.os.bundleOf
import navhost.NavigationController as NavController
import app.flow.FlowNavigator
import com.belronex.core.domain.model.favourites.DomainFavourite
import com.belronex.core.domain.model.pairing.DomainPairingInfo
import com.belronex.core.domain.model.payment.DomainCard
import com.lehweride2.passengerapp.booking.R
import app.booking.coordinator.BackOrDismissTask
import app.booking.coordinator.BottomSheetTask
import app.booking.coordinator.FleetOffersTask
import app.booking.coordinator.RatingDialogNavigator
import app.booking.delivery.ConditionalNavRunnable
import app.booking.delivery.DismissRunnable
import app.booking.delivery.DriverDetailsNavRunnable
import app.booking.delivery.FavouriteNavRunnable
import app.booking.delivery.NavActionRunnable
import app.booking.delivery.PendingTrackingNavRunnable
import app.booking.delivery.WaitingConfirmationNavRunnable
import common.DeviceUtils
import payments.PaymentsActivity
import domain.PairingUseCase
import platform.ActivityProvider
import presentation.view.BookingScreenView
import result.Result
import domain.DomainNavigationParams
import routing.Navigator

/**
 * Coordinates navigation for the pairing flow.
 *
 * Every navigation step runs on the UI thread of the current activity and is skipped
 * when no activity is available.
 *
 * @property activityProvider Provider for accessing the current activity
 * @property pairingUseCase Use case for pairing operations
 * @property navigator Navigator for app-level navigation
 * @property eventTracker Navigator that opens flows for navigation params
 */
class PairingCoordinatorImpl(
    private val activityProvider: ActivityProvider,
    private val pairingUseCase: PairingUseCase,
    @JvmField val navigator: Navigator,
    private val eventTracker: FlowNavigator
) : BookingScreenView {

    override fun showLoading() {
        activityProvider.currentActivity()?.runOnUiThread {
            getNavController().navigate(R.id.action_pairing_to_searching)
        }
    }

    override fun hideLoading() {
        activityProvider.currentActivity()?.runOnUiThread {
            getNavController().navigate(R.id.action_to_ride)
        }
    }

    override fun showError() {
        activityProvider.currentActivity()?.runOnUiThread {
            getNavController().navigate(R.id.action_pairing_to_ride)
        }
    }

    /**
     * The controller is looked up on each call instead of being cached. A step posted now
     * therefore navigates in whichever activity is current when the lambda actually runs on the UI
     * thread.
     */
    fun getNavController(): NavController {
        return DeviceUtils.findNavController(activityProvider.currentActivity(), R.id.activity_booking_nav_host)
    }

    /**
     * The pairing is dismissed before anything is posted, so the move to the ride screen happens
     * only after dismissPairing returns. If dismissPairing throws, no navigation is posted at all.
     */
    override suspend fun onPaymentAuthorizationDismissed() {
        pairingUseCase.dismissPairing()
        activityProvider.currentActivity()?.runOnUiThread {
            getNavController().navigate(R.id.action_pairing_to_ride)
        }
    }

    /**
     * This follows the same order as onPaymentAuthorizationDismissed, but it leaves the screen by
     * popping the back stack instead of going to a fixed destination.
     */
    override suspend fun onDismissFinalization() {
        pairingUseCase.dismissPairing()
        activityProvider.currentActivity()?.runOnUiThread {
            getNavController().popBackStack()
        }
    }

    override fun showDriverInfo() {
        activityProvider.currentActivity()?.runOnUiThread {
            getNavController().navigate(R.id.action_ride_to_pairing)
        }
    }

    override fun onBack() {
        activityProvider.currentActivity()?.runOnUiThread {
            getNavController().navigate(R.id.action_ride_to_payment_graph)
        }
    }

    /**
     * Nothing is posted to the UI thread here, and no activity is checked: the params go to the
     * flow navigator on the caller's thread.
     */
    override fun onEventTracked(params: DomainNavigationParams.CreateFavourite) {
        eventTracker.openFlow(params)
    }

    override fun onFavouriteSelected(favourite: DomainFavourite) {
        activityProvider.currentActivity()?.runOnUiThread {
            // bundleOf throws IllegalArgumentException for value types a Bundle cannot hold. The
            // models passed in these bundles must therefore be Parcelable or Serializable.
            getNavController().navigate(R.id.action_pairing_to_searching, bundleOf("favourite" to favourite))
        }
    }

    override fun onPairingMethodSelected(card: DomainNavigationParams.Card) {
        activityProvider.currentActivity()?.runOnUiThread {
            getNavController().navigate(R.id.action_ride_to_pairing, bundleOf("card" to card))
        }
    }

    override fun showConfirmation() {
        activityProvider.currentActivity()?.runOnUiThread {
            getNavController().navigate(R.id.action_to_ride)
        }
    }

    override fun showEmptyState() {
        activityProvider.currentActivity()?.runOnUiThread {
            getNavController().navigate(R.id.action_pairing_to_pairing_peak_info)
        }
    }

    override fun dismissDialog() {
        activityProvider.currentActivity()?.runOnUiThread {
            // This finishes through the app-level Navigator rather than the nav controller, though
            // it still runs on the UI thread.
            navigator.finish()
        }
    }

    override fun showMessage(title: String, message: String) {
        activityProvider.currentActivity()?.runOnUiThread {
            getNavController().navigate(
                R.id.action_pairing_to_ride,
                bundleOf("title" to title, "message" to message)
            )
        }
    }

    override fun setPaymentListener(card: DomainNavigationParams.Card) {
        activityProvider.currentActivity()?.runOnUiThread {
            getNavController().navigate(R.id.action_ride_to_payment_graph, bundleOf("card" to card))
        }
    }

    override suspend fun confirmPayment() {
        activityProvider.currentActivity()?.runOnUiThread {
            getNavController().navigate(R.id.action_pairing_to_ride)
        }
    }

    override fun onRetry() {
        activityProvider.currentActivity()?.runOnUiThread {
            getNavController().popBackStack()
        }
    }

    override suspend fun onPaymentStarted(params: DomainNavigationParams) {
        activityProvider.currentActivity()?.runOnUiThread {
            getNavController().navigate(R.id.action_ride_to_pairing)
        }
    }

    /**
     * This overload takes a domain card. The DomainNavigationParams.Card overload further down
     * posts a FleetOffersTask instead, and Kotlin chooses between the two by the argument's static
     * type.
     */
    override fun onCardSelected(card: DomainCard) {
        activityProvider.currentActivity()?.runOnUiThread {
            getNavController().navigate(R.id.action_ride_to_payment_graph, bundleOf("card" to card))
        }
    }

    override fun showPairingInfo(info: DomainPairingInfo, pairingIntentId: String) {
        activityProvider.currentActivity()?.runOnUiThread {
            // These keys are the same names that PairingCodeValidationFragmentArgs.fromBundle
            // reads. That method throws if either key is missing or null, so renaming one here
            // breaks the read.
            val args = bundleOf(
                "pairingInfo" to info,
                "pairingIntentId" to pairingIntentId
            )
            getNavController().navigate(R.id.action_pairing_to_pairing_peak_info, args)
        }
    }

    override suspend fun onBookingConfirmed() {
        // The loaded draft picks the destination: a draft with an attachment uses
        // action_ride_to_pairing, and one without uses action_to_ride.
        val result = pairingUseCase.loadBookingDraft()

        when (result) {
            is Result.ResultSuccess -> {
                // Without an attachment, or when the first navigation found no activity, the second one is tried.
                result.data.attachment?.let {
                    activityProvider.currentActivity()?.runOnUiThread {
                        getNavController().navigate(R.id.action_ride_to_pairing)
                    }
                } ?: activityProvider.currentActivity()?.runOnUiThread {
                    getNavController().navigate(R.id.action_to_ride)
                }
            }
            is Result.ResultError -> {
            }
        }
    }

    // The steps the pairing flow takes through the tasks below, on the UI thread of the current
    // activity; each is skipped when no activity is available.
    private fun post(task: Runnable) {
        activityProvider.currentActivity()?.runOnUiThread(task)
    }

    override fun goToPairing() = post(NavActionRunnable(this, 1))

    override fun goToFinalization() = post(BottomSheetTask(this, 2))

    override fun goToAddCreditCard() {
        // The add-card activity is started directly from the current activity, without posting to
        // the UI thread, using the intent PaymentsActivity builds for that activity.
        activityProvider.currentActivity()?.let { it.startActivity(PaymentsActivity.addCardIntent(it)) }
    }

    override fun onBookingCreated(reference: String, bookingId: String) = post(PairingIdRunnable(reference, bookingId, this))

    override suspend fun onBookingCompleted() = post(RatingDialogNavigator(this, 2))

    override fun onEditCardDismissed() = post(DismissRunnable(this, 1))

    /**
     * Dismissal completes before BackOrDismissTask is posted, so the task always runs after the
     * pairing has been dismissed.
     */
    override suspend fun onPairingInfoSelectionDismissed() {
        pairingUseCase.dismissPairing()
        post(BackOrDismissTask(this, 1))
    }

    override suspend fun refreshCards() = post(PendingTrackingNavRunnable(this, 1))

    override fun goToPaymentSelector() = post(ConditionalNavRunnable(this, 1))

    override fun endPairing() = post(WaitingConfirmationNavRunnable(this, 1))

    /**
     * The overridden member declares this suspend, yet it only does the same non-suspending post
     * as goToPaymentSelector.
     */
    override suspend fun loadPaymentMethods() = goToPaymentSelector()

    override fun createFavourite(params: DomainNavigationParams.CreateFavouriteParams) = eventTracker.openFlow(params)

    override fun showFavourite(favourite: DomainFavourite) = post(FavouriteNavRunnable(favourite, this, 1))

    override fun onCardSelected(card: DomainNavigationParams.Card) = post(FleetOffersTask(card, this, 2))

    override fun hideCards() = post(DismissRunnable(this, 1))

    override fun showCard(card: DomainCard) = post(CardRunnable(card, this))

    override suspend fun loadDriverInfo() = post(DriverDetailsNavRunnable(this, 1))
}
