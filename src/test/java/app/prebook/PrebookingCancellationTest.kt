/*
 * Cancels the upcoming pre-booking "upcoming-1" from the history through its confirmation and a
 * reason typed by the passenger. The test then checks both the screen and the backend: the
 * record's status and the reason stored for that id.
 */
package app.prebook

import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import start.AppDriver

/** A pre-booking ahead, cancelled from the history as the passenger does, with a reason of their own. */
@RunWith(RobolectricTestRunner::class)
class PrebookingCancellationTest {
    private val driver = AppDriver()

    @After
    fun stop() = driver.stop()

    @Test
    fun anUpcomingPreBookingIsCancelledAfterTheConfirmationWithThePassengersOwnReason() {
        driver.openUpcomingPrebooking("Cancel booking")
        driver.tap("Cancel booking")
        // The confirmation comes before any reason is asked for.
        driver.waitFor { "Cancel this pre-booking?" in driver.texts() }
        driver.tap("Yes")
        driver.waitFor { "Other reason" in driver.texts() }
        driver.tap("Other reason")
        driver.waitFor { "Send" in driver.texts() }
        driver.type("Cancellation option other", "Plans changed")
        driver.tap("Send")
        // The cancelled status replaces the cancel button once the backend has taken the
        // cancellation.
        driver.waitFor { "HISTORY CANCELLED STATUS" in driver.texts() }
        assertTrue("HISTORY CANCELLED STATUS" in driver.texts() && "Cancel booking" !in driver.texts())

        val booking = driver.backend.history.held.first { it["id"] == "upcoming-1" }
        assertEquals("CANCELLED", booking["status"])
        // The typed reason is stored under the booking's id.
        assertEquals("Plans changed", driver.backend.prebooking.cancellations["upcoming-1"])
    }
}
