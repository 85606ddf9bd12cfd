/*
 * Signs in as a passenger and waits until the pickup shows King's Cross, then enters either a
 * destination by typed search or a stop from the recent addresses. Each test checks the nav
 * destination the host reaches and the booking the backend holds, which is read as nested maps by
 * key. The first test also reads MapRendererStandIn.current for the markers and route the home map
 * draws after coming back.
 */
package app.booking

import androidx.navigation.findNavController
import com.belronex.booking.presentation.BookingActivity
import com.lehweride2.passengerapp.booking.R
import maps.MapRendererStandIn
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import start.AppDriver

/** The destination and a stop, entered from the pickup screen as the sign-in opens the booking host. */
@RunWith(RobolectricTestRunner::class)
class DestinationSearchTest {
    private val driver = AppDriver()

    @After
    fun stop() = driver.stop()

    private fun openHome(): BookingActivity {
        driver.start()
        driver.signInAs("passenger")
        driver.waitFor { driver.activity is BookingActivity && KINGS_CROSS in driver.texts() }
        return driver.activity as BookingActivity
    }

    /**
     * Null while the nav controller has no current destination, so the waits compare against a
     * destination id without throwing.
     */
    private fun BookingActivity.destinationId() = findNavController(R.id.activity_booking_nav_host).currentDestination?.id

    @Test
    fun aDestinationPickedFromTheTypedTextOpensTheOffers() {
        val activity = openHome()
        driver.tap("Where to?")
        driver.type("Destination", "great russell")
        driver.tap(MUSEUM)
        driver.waitFor { activity.destinationId() == R.id.nav_graph_booking_offer }
        assertEquals(R.id.nav_graph_booking_offer, activity.destinationId())
        // The booking's "destination" entry is a map whose "address" is the label of the picked
        // place.
        assertEquals(MUSEUM, (driver.backend.bookingHost.booking()!!["destination"] as Map<*, *>)["address"])

        // Back on the home, the map marks both ends and draws the route between them.
        driver.back()
        val map = MapRendererStandIn.current!!
        // Both markers and the route are drawn only after the return to the home, so the test
        // waits for them before checking their order: the pickup first, then the destination.
        driver.waitFor { map.markers.size == 2 && map.polygons.isNotEmpty() }
        assertEquals(listOf(KINGS_CROSS, MUSEUM), map.markers.map { it.title })
        assertEquals(1, map.polygons.size)
    }

    @Test
    fun aStopPickedFromTheRecentAddressesIsAddedAfterTheOthers() {
        // The recent address is added before start, so the stop search already lists Waterloo when
        // it opens.
        driver.backend.bookingHost.addRecent(driver.backend.bookingHost.addressBook.first { it.id == "waterloo" })
        val activity = openHome()
        driver.tap("Where to?")
        driver.tap("Add a stop")
        driver.waitFor { activity.destinationId() == R.id.nav_graph_booking_search_via_address }
        driver.tap(WATERLOO)
        // Picking a stop returns to the pickup address screen instead of opening the offers, and
        // the stop is stored under "vias" as a list.
        driver.waitFor { activity.destinationId() == R.id.nav_graph_booking_pickup_address }
        val vias = driver.backend.bookingHost.booking()!!["vias"] as List<*>
        assertEquals(listOf(WATERLOO), vias.map { (it as Map<*, *>)["address"] })
        // Either label is accepted on the returned screen; the check only shows that the pickup
        // screen's form is back.
        assertTrue(driver.texts().toString(), "Where to?" in driver.texts() || "Add a stop" in driver.texts())
    }

    private companion object {
        const val KINGS_CROSS = "King's Cross Station, Euston Road, London"
        const val MUSEUM = "British Museum, Great Russell Street, London"
        const val WATERLOO = "Waterloo Station, Waterloo Road, London"
    }
}
