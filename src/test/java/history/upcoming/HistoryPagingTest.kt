/*
 * Checks YourRidesViewModel's paging against Pages, a repository that serves fixed pages and fails
 * one page the first time it is asked for. Each load is followed by idling the main looper, so the
 * results are posted before the assertions read items.
 */
package history.upcoming

import android.os.Looper
import app.format.CapitalizedWord
import app.format.DateTimeWithTimeFormatter
import app.format.MonthDayDateFormatter
import app.format.PriceFormatter
import booking.BookingDraft
import booking.BookingPage
import booking.BookingRepository
import booking.BookingsType
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import result.Result

/** A history page loads the next page at the end of its list, until the last one. */
@RunWith(RobolectricTestRunner::class)
class HistoryPagingTest {
    /** [pageCount] pages of past rides; page [failingOnce] fails the first time it is asked for. */
    private class Pages(val pageCount: Int, val failingOnce: Int) : BookingRepository {
        /**
         * Every page number requested, in order, including requests that failed.
         */
        val asked = mutableListOf<Int>()

        override suspend fun getBookings(type: BookingsType, page: Int, pageSize: Int): Result<BookingPage> {
            asked += page
            // The page number was just appended, so a count of 1 means this is its first request,
            // which fails.
            if (page == failingOnce && asked.count { it == page } == 1) return Result.Error()
            // Every page is full, with pageSize drafts whose ids are "page-index"; the page count
            // tells the view model how many pages there are.
            return Result.Success(BookingPage(List(pageSize) { BookingDraft(id = "$page-$it") }, page, pageCount))
        }

        override suspend fun getBooking(bookingId: String): Result<BookingDraft> = Result.Error()

        override suspend fun getCurrentBooking() = error("not asked")

        override suspend fun updateBooking(draft: BookingDraft) = error("not asked")
    }

    @Test
    fun theNextPageLoadsAtTheEndUntilTheLastOneAndAFailedPageIsAskedForAgain() {
        val app = RuntimeEnvironment.getApplication()
        val pages = Pages(pageCount = 3, failingOnce = 2)
        val rides = YourRidesViewModel(
            app, pages, DateTimeWithTimeFormatter(app), MonthDayDateFormatter(app), PriceFormatter(app), CapitalizedWord(), {}, {}, {},
        )
        fun atTheEnd() {
            rides.onBottomReached(true)
            // Runs the work posted to the main looper, so the page's result is in items before the
            // next step.
            shadowOf(Looper.getMainLooper()).idle()
        }

        rides.loadData()
        shadowOf(Looper.getMainLooper()).idle()
        atTheEnd()
        assertEquals(10, rides.items.value?.size)
        repeat(4) { atTheEnd() }

        // Worked trace: loadData asks for page 1 (10 rides); the first call at the end asks for
        // page 2, which fails. The next calls ask for page 2 again (20 rides) and then page 3 (30
        // rides). After that the end has been reached, so the remaining calls ask for nothing.
        assertEquals(listOf(1, 2, 2, 3), pages.asked)
        assertEquals(30, rides.items.value?.size)
        assertTrue(rides.endReached)
    }
}
