/*
 * Fills the pre-booking confirmation's screen state from the current booking, in one coroutine
 * that load starts. The addresses, pickup day and time are posted first and the content state is
 * set; the vehicle and the fare follow, each after its own fetch. The calendar event built during
 * load is what the Add to calendar button later hands on, and the button is enabled only when that
 * event exists. Dismissing runs the suspend onDismiss in the view model's scope.
 */
package order

import addressselection.BookingAddressResolver
import android.app.Application
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import app.common.getString
import app.domain.fleets.FleetsResult
import app.format.TimeFormatter
import app.trip.AddressDetails
import base.BaseViewModel
import cell.CellIcon
import com.belronex.core.domain.model.calendar.DomainEvent
import com.belronex.core.result.EmptyResult
import com.lehweride2.passengerapp.R
import components.ButtonState
import fare.FareRepository
import fleet.FleetRepository
import kotlinx.coroutines.launch
import model.ToolbarState
import pricing.FareFormatter
import result.Result
import tracking.EventDispatcher

/**
 * The confirmation of a pre-booking just placed (or a delivery scheduled), as di.ReportModule makes
 * it: the current booking's pickup day ([leadProvidedFormatter]) and time
 * ([pickupDatePickerTimeFormatter]), its addresses, the vehicle of its offer among [fleets] and its
 * fare ([fares]). Edit opens the pre-booking's edit, Add to calendar hands the booking on to the
 * calendar, the toolbar's back arrow goes home.
 */
@Suppress("UNUSED_PARAMETER")
class FilterViewModel(
    application: Application,
    private val leadProvidedFormatter: TimeFormatter,
    private val pickupDatePickerTimeFormatter: TimeFormatter,
    private val amountFormatter: FareFormatter,
    private val addressResolver: BookingAddressResolver,
    private val onEditPrebooking: () -> Unit,
    private val onAddToCalendar: (DomainEvent) -> EmptyResult,
    private val onDismiss: suspend () -> Unit,
    private val fleets: FleetRepository,
    private val fares: FareRepository,
    dispatcher: EventDispatcher,
) : BaseViewModel(application) {
    /**
     * The back arrow calls requestDismiss.
     */
    val toolbarState = MutableLiveData(
        ToolbarState(title = getString(R.string.prebooking_confirmation_title), navigationIcon = CellIcon(R.drawable.ic_arrow_left, onClick = ::requestDismiss))
    )
    /**
     * The booking, vehicle and fare states stay empty until load posts them.
     */
    val bookingState = MutableLiveData<AddressDetails>()
    val vehicleState = MutableLiveData<String?>()
    val fareState = MutableLiveData<String?>()
    val editButton = MutableLiveData(ButtonState(getString(R.string.edit_label), onEditPrebooking))
    val addToCalendarButton = MutableLiveData(ButtonState(getString(R.string.prebooking_confirmation_add_to_calendar), ::addToCalendar))

    /**
     * Set by load, and only when the booking has a pickup time; null before that.
     */
    private var event: DomainEvent? = null

    /** Reads the current booking, then its vehicle and its fare. */
    fun load() {
        viewModelScope.launch {
            // With no booking, the error state is set and nothing else is posted.
            val booking = addressResolver.getBooking() ?: return@launch setViewState(ERROR)
            val time = booking.pickupTime
            // Without a pickup time, the trailing title is an empty string and the subtitle is
            // null.
            bookingState.postValue(
                AddressDetails(
                    trailingTitle = time?.let(pickupDatePickerTimeFormatter::format).orEmpty(),
                    subtitle = time?.let(leadProvidedFormatter::format),
                    status = history.upcoming.HistoryListViewModel.rideStatusOf(booking.status),
                    pickup = booking.pickup?.description,
                    destination = booking.destination?.description,
                    vias = booking.vias.orEmpty().mapNotNull { it.description },
                )
            )
            // The calendar title uses the destination's description, or an empty one when there is
            // no destination.
            event = time?.let {
                DomainEvent(getApplication<Application>().getString(R.string.prebooking_confirmation_calendar_title, booking.destination?.description.orEmpty()), it, booking.pickup?.description, booking.destination?.description)
            }
            // Keeps the button's text and click, and enables it only when an event was built.
            addToCalendarButton.postValue(addToCalendarButton.value?.copy(enabled = event != null))
            // Content shows before the vehicle and fare arrive, so those rows fill in later.
            setViewState(CONTENT)
            // With no offer, the vehicle state is left as it was.
            booking.offer?.let { offer ->
                val fleet = (fleets.fetchFleets() as? FleetsResult.Loaded)?.data?.fleets?.firstOrNull { fleet -> fleet.offers.any { it.id == offer.id } }
                // A fleet "Taxi" with offer "Comfort" gives "Taxi · Comfort"; when no fleet lists
                // the offer's id, only the offer's name is shown.
                vehicleState.postValue(listOfNotNull(fleet?.name, offer.name).joinToString(" · "))
            }
            // Any result other than Success posts null.
            fareState.postValue((fares.getFare() as? Result.Success)?.data?.let { amountFormatter.format(it).text })
        }
    }

    /**
     * Before load sets an event, a tap does nothing.
     */
    private fun addToCalendar() {
        event?.let(onAddToCalendar)
    }

    override fun dismiss() {
        // Launched in the view model's scope, so clearing the view model cancels it.
        viewModelScope.launch { onDismiss() }
    }
}
