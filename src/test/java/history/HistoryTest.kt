/*
 * Drives the history screens through AppDriver: it signs in, waits for the booking host, then
 * starts HistoryActivity from it. The tests check three things: tab contents and paging through
 * the activity's view model, the texts shown for a past ride against the backend's stored booking,
 * and the pre-booking actions through the history nav host's destinations and their bookingId
 * argument.
 */
package history

import androidx.navigation.findNavController
import com.lehweride2.passengerapp.R
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import start.AppDriver

/**
 * The history, opened from the booking host as the side menu opens it: its tabs and pages, a
 * booking's details, a pre-booking's actions.
 */
@RunWith(RobolectricTestRunner::class)
class HistoryTest {
    private val driver = AppDriver()

    @After
    fun stop() = driver.stop()

    private fun openHistory(): HistoryActivity {
        driver.start()
        driver.signInAs("passenger")
        // Waits until BookingActivity is the last screen recorded, then starts the history from
        // it.
        driver.waitFor { driver.screens.lastOrNull() == "BookingActivity" }
        driver.activity.startActivity(HistoryActivity.intent(driver.activity))
        driver.settle()
        return driver.activity as HistoryActivity
    }

    /**
     * Returns the stored booking with this id; first throws when there is none.
     */
    private fun held(id: String) = driver.backend.history.held.first { it["id"] == id }

    /**
     * A stored booking holds its pickup and destination as maps, each with an address string.
     */
    private fun address(booking: Map<String, Any?>, key: String) = (booking[key] as Map<*, *>)["address"] as String

    @Test
    fun tabsShowEachKindOfBookingWithItsStatusAndTheNextPageLoadsAtTheEndOfTheList() {
        val history = openHistory()
        driver.waitFor { "History waiting status" in driver.texts() }
        // The first tab shows exactly two bookings waiting for a driver.
        assertEquals(2, driver.texts().count { it == "History waiting status" })

        driver.tap("HISTORY TAB YOUR RIDES")
        driver.waitFor { "HISTORY CANCELLED STATUS" in driver.texts() }
        assertTrue("History arrived status" in driver.texts())
        // The rides tab loads a first page of 10 rides.
        assertEquals(10, history.viewModel.yourRides.items.value?.size)
        repeat(4) { driver.scroll() }
        // Scrolling to the end loads the next page, which brings the total to 12; after that the
        // list reports its end as reached.
        driver.waitFor { history.viewModel.yourRides.items.value?.size == 12 }
        assertEquals(12, history.viewModel.yourRides.items.value?.size)
        assertTrue(history.viewModel.yourRides.endReached)
    }

    @Test
    fun anEmptyPageShowsItsEmptyStateAndAFailedLoadTheError() {
        // With no stored bookings, the first tab shows its empty state.
        driver.backend.history.held.clear()
        openHistory()
        driver.waitFor { "History upcoming empty" in driver.texts() }
        assertTrue("History upcoming empty" in driver.texts())

        driver.back()
        // With the backend stopped, reopening the history shows the error text.
        driver.backend.stop()
        driver.activity.startActivity(HistoryActivity.intent(driver.activity))
        driver.settle()
        driver.waitFor { "Something went wrong" in driver.texts() }
        assertTrue("Something went wrong" in driver.texts())
    }

    @Test
    fun tappingABookingShowsItsDetails() {
        openHistory()
        driver.tap("HISTORY TAB YOUR RIDES")
        driver.tap("History arrived status")
        val ride = held("past-1")
        driver.waitFor { "Priya Shah" in driver.texts() }
        val texts = driver.texts()
        assertTrue(texts.toString(), "Booking past-1" in texts)
        assertTrue(address(ride, "pickup") in texts && address(ride, "destination") in texts)
        assertTrue("Toyota Prius · LX19 A01" in texts)
        // The fare is shown with two decimals after the euro sign.
        assertTrue("€%.2f".format(ride["fare"]) in texts)
        assertTrue("Payment method pay by cash" in texts)
    }

    @Test
    fun anUpcomingPreBookingIsEditedAndCancelledWithAReasonThroughItsScreens() {
        val history = openHistory()
        driver.tap("History waiting status")
        driver.waitFor { "Edit" in driver.texts() }
        val nav = history.findNavController(R.id.activity_history_nav_host)
        assertEquals(R.id.nav_graph_history_history_details, nav.currentDestination?.id)
        // The details screen receives the tapped booking's id as its bookingId argument.
        assertEquals("upcoming-1", nav.currentBackStackEntry?.arguments?.getString("bookingId"))

        driver.tap("Edit")
        assertEquals(R.id.nav_graph_history_history_edit_prebooking, nav.currentDestination?.id)
        assertEquals("upcoming-1", nav.currentBackStackEntry?.arguments?.getString("bookingId"))

        driver.back()
        driver.tap("Cancel booking")
        driver.tap("Yes")
        // Confirming the cancellation goes to the custom reason screen, still carrying the same
        // bookingId.
        assertEquals(R.id.nav_graph_history_history_confirmation_custom_cancellation_reason, nav.currentDestination?.id)
        assertEquals("upcoming-1", nav.currentBackStackEntry?.arguments?.getString("bookingId"))
    }
}
