/*
 * Two tests on the pickup card of the booking host. In one, a typed search replaces the pickup and
 * the card's ETA changes with it. In the other, a recent place tapped on the summary becomes the
 * pickup. Each reads the pickup back from the backend's booking as a map with an "address" entry,
 * and waits on shown texts, since the screen updates only after the backend answers.
 */
package app.booking

import com.belronex.booking.presentation.BookingActivity
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import start.AppDriver

/** The pickup screen, the booking host's root, from the host as the sign-in opens it. */
@RunWith(RobolectricTestRunner::class)
class PickupAddressTest {
    private val driver = AppDriver()

    @After
    fun stop() = driver.stop()

    @Test
    fun thePickupIsChangedBySearchAndTheFormClosesWithBack() {
        driver.start()
        driver.signInAs("passenger")
        driver.waitFor { driver.activity is BookingActivity && KINGS_CROSS in driver.texts() }
        // A tap on the pickup card opens the address form on the pickup.
        driver.tap(KINGS_CROSS)
        // "praed" is typed into the form's pickup field and matches Paddington by its street.
        driver.type("Pickup", "praed")
        driver.tap(PADDINGTON)
        driver.waitFor { PADDINGTON in driver.texts() && "Where to?" in driver.texts() }
        assertEquals(PADDINGTON, (driver.backend.bookingHost.booking()!!["pickup"] as Map<*, *>)["address"])
        // The nearest free driver is about 2.9 km away from Paddington: six minutes at 30 km/h.
        driver.waitFor { "6 min away" in driver.texts() }
        assertTrue(driver.texts().toString(), "6 min away" in driver.texts())

        // A second tap on the card, which now shows Paddington, opens the form again with its stop
        // option; back closes it and leaves the pickup as it was.
        driver.tap(PADDINGTON)
        driver.waitFor { "Add a stop" in driver.texts() }
        driver.back()
        assertFalse(driver.texts().toString(), "Add a stop" in driver.texts())
        assertTrue(driver.texts().toString(), "Where to?" in driver.texts())
    }

    @Test
    fun aRecentPlaceTappedOnTheSummaryBecomesThePickup() {
        // The recent place is added before start, so the summary already lists Waterloo on its
        // first showing.
        driver.backend.bookingHost.addRecent(driver.backend.bookingHost.addressBook.first { it.id == "waterloo" })
        driver.start()
        driver.signInAs("passenger")
        driver.waitFor { driver.activity is BookingActivity && KINGS_CROSS in driver.texts() && WATERLOO in driver.texts() }
        driver.tap(WATERLOO)
        // The casts with as? and the ?.get calls keep the wait from throwing while the booking or
        // its pickup is still missing.
        driver.waitFor { (driver.backend.bookingHost.booking()?.get("pickup") as? Map<*, *>)?.get("address") == WATERLOO }
        assertEquals(WATERLOO, (driver.backend.bookingHost.booking()!!["pickup"] as Map<*, *>)["address"])
    }

    private companion object {
        const val KINGS_CROSS = "King's Cross Station, Euston Road, London"
        const val PADDINGTON = "Paddington Station, Praed Street, London"
        const val WATERLOO = "Waterloo Station, Waterloo Road, London"
    }
}
