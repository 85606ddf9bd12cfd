package history.upcoming

import android.app.Application
import app.format.DoubleFormatter
import app.format.TimeFormatter
import app.format.WordTransform
import booking.BookingDraft
import booking.BookingsType
import repository.BookingRepository

/** The rides under way: waiting for a driver, the driver on the way or at the pickup, on board. */
class ActiveRidesViewModel(
    application: Application,
    repository: BookingRepository,
    timeFormatter: TimeFormatter,
    shortTimeFormatter: TimeFormatter,
    doubleFormatter: DoubleFormatter,
    wordTransform: WordTransform,
    onItemClick: (BookingDraft) -> Unit,
    onItemSelected: (BookingDraft) -> Unit,
    onSelectionChanged: suspend (BookingDraft) -> Unit,
) : HistoryListViewModel(
    application, repository, doubleFormatter, wordTransform, timeFormatter, shortTimeFormatter,
    onItemClick, onItemSelected, onSelectionChanged,
) {
    override val bookingsType = BookingsType.ACTIVE

    /** How many rides under way are loaded (the tab's label counts them). */
    fun count(): Int = bookings.size
}
