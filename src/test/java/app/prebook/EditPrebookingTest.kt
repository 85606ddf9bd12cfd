/*
 * Edits the upcoming pre-booking "upcoming-1" through the app's own screens and checks the record
 * the backend history holds once it is saved. Each test opens the edit with openEdit, changes one
 * thing (pickup time, destination or an airport pickup with its flight), taps save and waits on
 * held. The pickup time is set through the shown date and time dialogs, which picker finds and ok
 * confirms. The last test changes the held record before saving, so the save is refused.
 */
package app.prebook

import android.app.DatePickerDialog
import android.app.TimePickerDialog
import android.content.DialogInterface
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.shadows.ShadowDialog
import start.AppDriver
import java.time.OffsetDateTime

/** A pre-booking ahead, edited from the history as the passenger does: a new pickup time, saved at the backend. */
@RunWith(RobolectricTestRunner::class)
class EditPrebookingTest {
    private val driver = AppDriver()

    @After
    fun stop() = driver.stop()

    /**
     * Waits until a dialog of type T is showing, then takes the last such one, so the newest open
     * picker wins; if none ever shows, last throws.
     */
    private inline fun <reified T : android.app.Dialog> picker(): T {
        driver.waitFor { ShadowDialog.getShownDialogs().any { it is T && it.isShowing } }
        return ShadowDialog.getShownDialogs().last { it is T && it.isShowing } as T
    }

    /**
     * DatePickerDialog and TimePickerDialog are AlertDialogs, so the cast holds for both; the
     * settle lets the picker's callback and the screen's update run before the next step.
     */
    private fun DialogInterface.ok() {
        (this as android.app.AlertDialog).getButton(DialogInterface.BUTTON_POSITIVE).performClick()
        driver.settle()
    }

    private val WATERLOO = "Waterloo Station, Waterloo Road, London"

    private val HEATHROW = "Heathrow Airport Terminal 5, London"

    /**
     * A getter, so each read sees the backend's current record; first throws if "upcoming-1" is
     * not held.
     */
    private val held get() = driver.backend.history.held.first { it["id"] == "upcoming-1" }

    /** Signs in and opens the edit of the next pre-booking from the history. */
    private fun openEdit() {
        driver.openUpcomingPrebooking("Edit")
        driver.tap("Edit")
        // Both texts must show before any tap, so the edit screen has loaded.
        driver.waitFor { "Header date time" in driver.texts() && "Prebook save" in driver.texts() }
    }

    @Test
    fun anUpcomingPreBookingTakesTheNewPickupTimeWhenSaved() {
        // Kept as parsed so the wait below can tell when the stored string changes.
        val before = OffsetDateTime.parse(held["pickupTime"] as String)
        openEdit()

        // The next day at 09:30 in the booking's own offset, moved into the system zone because
        // the pickers work in local time.
        val wanted = before.plusDays(1).withHour(9).withMinute(30).atZoneSameInstant(java.time.ZoneId.systemDefault())
        driver.tap("Header date time")
        // DatePicker months count from zero, so March (monthValue 3) is passed as 2.
        picker<DatePickerDialog>().apply { updateDate(wanted.year, wanted.monthValue - 1, wanted.dayOfMonth) }.ok()
        picker<TimePickerDialog>().apply { updateTime(wanted.hour, wanted.minute) }.ok()
        driver.waitFor { app.format.LongDateFormatter.format(wanted) in driver.texts() }
        driver.tap("Prebook save")
        driver.waitFor { held["pickupTime"] != before.toString() }
        // Compared to the minute in wanted's zone, because the pickers set no seconds.
        assertEquals(wanted.toLocalDateTime().withSecond(0).withNano(0), OffsetDateTime.parse(held["pickupTime"] as String).atZoneSameInstant(wanted.zone).toLocalDateTime().withSecond(0).withNano(0))
    }

    @Test
    fun aNewDestinationPickedInTheSearchIsSavedWithThePreBooking() {
        openEdit()
        driver.tap("Destination")
        // The search replaces the edit, so typing waits for the save button to go.
        driver.waitFor { "Prebook save" !in driver.texts() }
        driver.type("Destination", "waterloo")
        driver.tap(WATERLOO)
        driver.waitFor { "Prebook save" in driver.texts() && WATERLOO in driver.texts() }
        driver.tap("Prebook save")
        driver.waitFor { (held["destination"] as Map<*, *>)["address"] == WATERLOO }
        assertEquals(WATERLOO, (held["destination"] as Map<*, *>)["address"])
    }

    @Test
    fun anAirportPickupPickedInTheSearchAsksForItsFlightWhichTheEditShows() {
        openEdit()
        driver.tap("Pickup")
        driver.waitFor { "Prebook save" !in driver.texts() }
        driver.type("Pickup", "heathrow")
        driver.tap(HEATHROW)
        // Picking the airport makes the edit offer to add flight details.
        driver.waitFor { "Prebook edit flight details add" in driver.texts() && HEATHROW in driver.texts() }
        driver.tap("Prebook edit flight details add")
        driver.waitFor { "Flight tracker save" in driver.texts() }
        driver.type("Flight tracker number", "ba117")
        driver.tap("Flight tracker save")
        // Typed in lower case, the number shows as BA117.
        driver.waitFor { "Flight tracker save" !in driver.texts() && driver.texts().any { "BA117" in it } }
        assertTrue("Prebook save" in driver.texts())
    }

    @Test
    fun anUpdateTheBackendRefusesShowsTheErrorAndTheEditStays() {
        openEdit()
        // Cancelled meanwhile (elsewhere): the backend no longer takes an update of it.
        driver.backend.history.held.replaceAll { if (it["id"] == "upcoming-1") it + ("status" to "CANCELLED") else it }
        driver.tap("Prebook save")
        driver.waitFor { "Prebook error" in driver.texts() }
        assertTrue("Prebook error" in driver.texts())
        driver.tap("OK")
        // The save button still showing means the edit stayed open after the error.
        assertTrue("Prebook save" in driver.texts())
    }
}
