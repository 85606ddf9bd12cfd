/*
 * Signs in as a passenger, opens the stop search from the destination form, and types two texts
 * into it. After each text it waits until the screen shows the backend's answer: the error text
 * for a refused search, and the not-found text for an accepted search without matches.
 */
package app.booking

import androidx.navigation.findNavController
import com.belronex.booking.presentation.BookingActivity
import com.lehweride2.passengerapp.booking.R
import org.junit.After
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import start.AppDriver

/** What the address search shows for a text the backend refuses, and for one that matches nothing. */
@RunWith(RobolectricTestRunner::class)
class AddressSearchRulesTest {
    private val driver = AppDriver()

    @After
    fun stop() = driver.stop()

    @Test
    fun aRefusedSearchShowsTheErrorAndOneWithoutMatchesSaysSo() {
        driver.start()
        driver.signInAs("passenger")
        driver.waitFor { driver.activity is BookingActivity && "Where to?" in driver.texts() }
        val activity = driver.activity as BookingActivity
        driver.tap("Where to?")
        driver.tap("Add a stop")
        // Typing starts only once the nav controller is on the via-address search, so the text
        // goes into that screen's field and not the destination form's.
        driver.waitFor { activity.findNavController(R.id.activity_booking_nav_host).currentDestination?.id == R.id.nav_graph_booking_search_via_address }
        // The backend refuses a text of fewer than two letters.
        driver.type("Stop", "x")
        driver.waitFor { "Something went wrong" in driver.texts() }
        assertTrue(driver.texts().toString(), "Something went wrong" in driver.texts())
        // The field is found by the "x" it now holds rather than by its hint, so the second search
        // replaces the first text.
        driver.type("x", "zzyzx road")
        driver.waitFor { "Addresses address not found" in driver.texts() }
        assertTrue(driver.texts().toString(), "Addresses address not found" in driver.texts())
    }
}
