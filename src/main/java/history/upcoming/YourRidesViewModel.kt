/*
 * The past-rides tab of the history: HistoryListViewModel's paging, rows, taps and selection
 * unchanged, only listing bookings of the PAST kind.
 */
package history.upcoming

import android.app.Application
import app.format.DoubleFormatter
import app.format.TimeFormatter
import app.format.WordTransform
import booking.BookingDraft
import booking.BookingsType
import repository.BookingRepository

/** The passenger's past rides: completed, delivered or cancelled, latest first. */
class YourRidesViewModel(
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
    /**
     * The only override: it picks what loadPage asks the repository for, as getBookings(PAST,
     * page, PAGE_SIZE), ten bookings per page.
     */
    override val bookingsType = BookingsType.PAST
}
