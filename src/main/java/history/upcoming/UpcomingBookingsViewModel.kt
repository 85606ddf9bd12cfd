/*
 * Adapts the shared history list view model to upcoming bookings. It passes every formatter and
 * callback unchanged to HistoryListViewModel and supplies its own empty state with a calendar
 * icon. It also sends an analytics event when an item is selected or the list is refreshed. Each
 * event goes out in a coroutine on the IO dispatcher within viewModelScope, so it never blocks the
 * caller and is dropped if the view model is cleared first.
 */
package history.upcoming

import analytics.UpcomingBookingSelectedEvent
import analytics.UpcomingBookingsRefreshedEvent
import android.app.Application
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import booking.BookingDraft
import com.lehweride2.passengerapp.R
import common.getString
import events.EventDispatcher
import app.format.DoubleFormatter
import app.format.TimeFormatter
import app.format.WordTransform
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import model.HistoryEmptyState
import repository.BookingRepository

class UpcomingBookingsViewModel(
    application: Application,
    repository: BookingRepository,
    timeFormatter: TimeFormatter,
    shortTimeFormatter: TimeFormatter,
    doubleFormatter: DoubleFormatter,
    wordTransform: WordTransform,
    onItemClick: (BookingDraft) -> Unit,
    onItemSelected: (BookingDraft) -> Unit,
    onSelectionChanged: suspend (BookingDraft) -> Unit,
    private val eventDispatcher: EventDispatcher
) : HistoryListViewModel(
    application = application,
    repository = repository,
    doubleFormatter = doubleFormatter,
    wordTransform = wordTransform,
    timeFormatter = timeFormatter,
    shortTimeFormatter = shortTimeFormatter,
    onItemClick = onItemClick,
    onItemSelected = onItemSelected,
    onSelectionChanged = onSelectionChanged
) {

    /**
     * Set at construction, so the text is read once and does not change for the life of this view
     * model.
     */
    override val emptyState = MutableLiveData<HistoryEmptyState>().apply {
        value = HistoryEmptyState(
            iconRes = R.drawable.ic_calendar,
            text = getString(R.string.history_screen_text_upcomingEmpty)
        )
    }

    override fun trackOnItemSelected() {
        viewModelScope.launch(Dispatchers.IO) {
            eventDispatcher.dispatch(UpcomingBookingSelectedEvent)
        }
    }

    override fun refresh() {
        viewModelScope.launch(Dispatchers.IO) {
            eventDispatcher.dispatch(UpcomingBookingsRefreshedEvent)
        }
        // Runs right after the launch returns rather than after the event is sent, so the reload
        // and the refresh event are not ordered relative to each other.
        loadBookings()
    }

}
