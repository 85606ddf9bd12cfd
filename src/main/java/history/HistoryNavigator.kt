package history

import android.os.Bundle
import androidx.navigation.NavController
import androidx.navigation.fragment.NavHostFragment
import app.di.NavGraphHistoryActionHistoryPrebookingDetails
import booking.BookingDraft
import booking.BookingNavigator
import booking.BookingStatus
import com.belronex.core.domain.model.favourites.DomainFavourite
import com.lehweride2.passengerapp.R
import domain.DomainNavigationParams
import provider.ActivityProvider
import java.time.ZonedDateTime

/**
 * The history's navigation, on the history host's nav host (when the current activity is the
 * history): a booking's details, and from a pre-booking still ahead its edit and its cancellation
 * with a reason (the pre-booking's screens), each for the booking last opened from the history.
 * The edit's pickup and destination open the address searches, its flight the flight form (back to
 * the edit once one is set); its other steps (vias, vehicle, favourites) come with the pre-booking's screens.
 */
class HistoryNavigator(private val activityProvider: ActivityProvider) : BookingNavigator {

    /** The booking last opened from the history, which the pre-booking actions act on. */
    var selectedBooking: BookingDraft? = null
        private set

    private val navController: NavController?
        get() = (activityProvider.activity?.supportFragmentManager?.findFragmentById(R.id.activity_history_nav_host) as? NavHostFragment)
            ?.navController

    private fun navigate(action: Int, args: Bundle?) {
        activityProvider.activity?.runOnUiThread { navController?.navigate(action, args) }
    }

    fun back() {
        activityProvider.activity?.runOnUiThread { navController?.popBackStack() }
    }

    private fun selectedArgs() = Bundle().apply { putString("bookingId", selectedBooking?.id) }

    fun select(booking: BookingDraft) {
        selectedBooking = booking
    }

    /** Opens [booking]'s details: a pre-booking still ahead by its own action, any other by the history's. */
    fun open(booking: BookingDraft) {
        val bookingId = booking.id ?: return
        if (booking.status == BookingStatus.UPCOMING_BOOKING) {
            NavGraphHistoryActionHistoryPrebookingDetails(bookingId).let { navigate(it.d(), it.c()) }
        } else {
            navigate(R.id.nav_graph_history_action_history_details, Bundle().apply { putString("bookingId", bookingId) })
        }
    }

    /** Leaves the history. */
    fun close() {
        (activityProvider.activity as? HistoryActivity)?.finish()
    }

    override fun goToHistoryEditPrebooking() = navigate(R.id.nav_graph_history_action_history_edit_prebooking, selectedArgs())

    override fun goToHistoryConfirmationCustomCancellationReason() =
        navigate(R.id.nav_graph_history_action_history_confirmation_custom_cancellation_reason, selectedArgs())

    override suspend fun onBackFromEditPrebooking() = back()

    override suspend fun onPreBookingUpdateSucceeded() = back()

    override fun onBackFromCancellationReasons() = back()

    /** From a pre-booking's reasons to cancel, to the passenger's own reason. */
    fun goToPrebookingCustomCancellationReason() =
        navigate(R.id.nav_graph_history_action_prebooking_custom_cancellation_reason, selectedArgs())

    /** Once the pre-booking is cancelled, its details again, read anew (cancelled now). */
    fun onPrebookingCancelled() {
        val bookingId = selectedBooking?.id ?: return
        activityProvider.activity?.runOnUiThread {
            navController?.popBackStack(R.id.nav_graph_history_history_details, true)
            navController?.navigate(R.id.nav_graph_history_action_history_details, Bundle().apply { putString("bookingId", bookingId) })
        }
    }

    // The edit's steps.
    override suspend fun start(params: DomainNavigationParams) = Unit

    override fun goToSetPickupAddress() = navigate(R.id.nav_graph_history_action_edit_prebooking_pickup, null)

    override fun goToSetDestinationAddress() = navigate(R.id.nav_graph_history_action_edit_prebooking_destination, null)

    override fun goToSetViaAddress(viaId: String) = Unit

    override fun goToSetVehicle() = Unit

    override fun goToSetFlightInfo() = navigate(R.id.nav_graph_history_action_edit_prebooking_flight, null)

    override fun onPickupAddressDismissed() = back()

    override fun onDestinationAddressDismissed() = back()

    override suspend fun goToDatePicker(from: ZonedDateTime, to: ZonedDateTime) = Unit

    override suspend fun goToTimePicker(time: ZonedDateTime) = Unit

    override fun onDateDismissed() = Unit

    override fun goToFavouriteActions(favourite: DomainFavourite) = Unit

    override fun goToCreateFavourite(params: DomainNavigationParams.CreateFavourite) = Unit

    override fun addToCalendar(event: calendar.DomainCalendarEvent) = calendar.addToCalendar(activityProvider.activity, event)
}
