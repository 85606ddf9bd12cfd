package history.upcoming

import android.app.Application
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import app.addresses.AddressDetails
import app.format.DoubleFormatter
import app.format.TimeFormatter
import app.format.WordTransform
import app.history.FetchNextPageHandler
import app.status.RideStatus
import base.BaseViewModel
import booking.BookingDraft
import booking.BookingStatus
import booking.BookingsType
import history.HistoryEmptyState
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch
import repository.BookingRepository
import result.Result

/**
 * A page of the history: the passenger's bookings of one kind ([bookingsType]), a page at a time,
 * each as a row (its day, fare, date and time, status). The next page loads when the
 * list reaches its end, until the last one. A tap on a row hands its booking to [onItemSelected]
 * (the booking the host's pre-booking actions act on) and [onItemClick] (which opens it); when the
 * list is loaded again, the selected booking's new state goes to [onSelectionChanged].
 */
abstract class HistoryListViewModel(
    application: Application,
    private val repository: BookingRepository,
    private val doubleFormatter: DoubleFormatter,
    private val wordTransform: WordTransform,
    private val timeFormatter: TimeFormatter,
    private val shortTimeFormatter: TimeFormatter,
    private val onItemClick: (BookingDraft) -> Unit,
    private val onItemSelected: (BookingDraft) -> Unit,
    private val onSelectionChanged: suspend (BookingDraft) -> Unit,
) : BaseViewModel(application) {

    /** Which of the passenger's bookings this page lists: the upcoming ones unless the page says. */
    open val bookingsType: BookingsType = BookingsType.UPCOMING

    /** What the page shows without bookings; nothing unless the page sets it. */
    open val emptyState = MutableLiveData<HistoryEmptyState>()

    /** [emptyState], as the page screen reads it. */
    val state: LiveData<HistoryEmptyState> get() = emptyState

    val isEmpty = MutableLiveData(false)

    val items = MutableLiveData<List<AddressDetails>>(emptyList())

    /** The last page load; the next page waits until it has ended. */
    var pageJob: Job? = null

    /** The last page has been loaded. */
    var endReached = false

    /** The bookings loaded so far, in the order of [items]. */
    protected val bookings = mutableListOf<BookingDraft>()

    private var page = 0
    private var selected: BookingDraft? = null

    /** Loads the first page, when the page is first shown. */
    fun loadData() = loadBookings()

    /** Loads the list again from its first page. */
    fun loadBookings() {
        pageJob?.cancel()
        setViewState(LOADING)
        loadPage(1)
    }

    fun loadNextPage() = loadPage(page + 1)

    /** The list reached its end ([bottom]) or left it. */
    fun onBottomReached(bottom: Boolean) = FetchNextPageHandler(this).invoke(bottom)

    /** Tracks a tap on a booking; nothing unless the page tracks it. */
    open fun trackOnItemSelected() {
    }

    private fun loadPage(number: Int) {
        pageJob = viewModelScope.launch {
            when (val result = repository.getBookings(bookingsType, number, PAGE_SIZE)) {
                is Result.Success -> {
                    if (number == 1) bookings.clear()
                    bookings += result.data.bookings
                    page = number
                    endReached = result.data.isLast
                    items.value = bookings.map(::toItem)
                    isEmpty.value = bookings.isEmpty()
                    setViewState(CONTENT)
                    selected?.let { held -> result.data.bookings.firstOrNull { it.id == held.id } }?.let { fresh ->
                        selected = fresh
                        onSelectionChanged(fresh)
                    }
                }
                // A later page that fails leaves the list as it is; reaching the end tries it again.
                is Result.Error -> if (number == 1) setViewState(ERROR)
            }
        }
    }

    private fun toItem(booking: BookingDraft) = AddressDetails(
        title = booking.pickupTime?.let(shortTimeFormatter::format),
        trailingTitle = doubleFormatter.format(booking.pricing?.totalPrice),
        subtitle = booking.pickupTime?.let(timeFormatter::format)?.split(" ")?.joinToString(" ", transform = wordTransform::transform),
        status = rideStatusOf(booking.status),
        pickup = booking.pickup?.description,
        destination = booking.destination?.description,
        vias = booking.vias.orEmpty().mapNotNull { it.description },
        onItemClick = { index -> onBookingClicked(index) },
    )

    private fun onBookingClicked(index: Int) {
        val booking = bookings.getOrNull(index) ?: return
        selected = booking
        trackOnItemSelected()
        onItemSelected(booking)
        onItemClick(booking)
    }

    companion object {
        const val PAGE_SIZE = 10

        /**
         * The status a row shows for a booking's: waiting for a driver, the driver on the way, at the
         * pickup, the passenger on board, the ride ended (arrived) or cancelled.
         */
        fun rideStatusOf(status: BookingStatus?): RideStatus = when (status) {
            BookingStatus.DRIVER_ASSIGNED -> RideStatus.PICKUP_IN_PROGRESS
            BookingStatus.DRIVER_ARRIVED, BookingStatus.COMPLETED, BookingStatus.DELIVERED -> RideStatus.WAITING_PICKUP
            BookingStatus.IN_PROGRESS -> RideStatus.ON_BOARD
            BookingStatus.CANCELLED -> RideStatus.PASSENGER_ABSENT
            else -> RideStatus.PENDING_ASSIGMENT
        }
    }
}
