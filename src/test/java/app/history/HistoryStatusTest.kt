package app.history

import app.ride.statusToIcon
import booking.BookingStatus
import history.upcoming.HistoryListViewModel
import org.junit.Assert.assertSame
import org.junit.Test

/** The status each kind of booking shows in the history's rows, as the status items style it. */
class HistoryStatusTest {
    @Test
    fun eachKindOfBookingShowsItsStatus() {
        val shown = mapOf(
            BookingStatus.DRIVER_ASSIGNED to EnrouteStatus,
            BookingStatus.DRIVER_ARRIVED to ArrivedStatus,
            BookingStatus.IN_PROGRESS to OnboardStatus,
            BookingStatus.COMPLETED to ArrivedStatus,
            BookingStatus.DELIVERED to ArrivedStatus,
            BookingStatus.CANCELLED to CancelledStatus,
        )
        // A pre-booking, and a booking still waiting for a driver (or for its payment), waits.
        (BookingStatus.entries + null).forEach { status ->
            assertSame(status.toString(), shown[status] ?: WaitingStatus, statusToIcon(HistoryListViewModel.rideStatusOf(status)))
        }
    }
}
