package app.prebook

import android.app.DatePickerDialog
import android.app.TimePickerDialog
import android.content.DialogInterface
import android.content.Intent
import android.provider.CalendarContract
import com.belronex.booking.presentation.BookingActivity
import java.time.OffsetDateTime
import java.time.ZonedDateTime
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.shadows.ShadowDialog
import start.AppDriver

/** The date sheet of a pre-booking, from the offer sheet's pre-booking option, and an airport pickup's flight form, against the backend stand-in. */
@RunWith(RobolectricTestRunner::class)
class PrebookingTest {
    private val driver = AppDriver()
    private val booking get() = driver.backend.bookingHost.booking().orEmpty()
    private val pickupTime get() = (booking["pickupTime"] as? String)?.let(OffsetDateTime::parse)

    @After
    fun stop() = driver.stop()

    private val PADDINGTON = "Paddington Station, Praed Street, London"

    /** Lets the app run until [condition] holds, 60 s at most (the machine may be busy). */
    private fun waitFor(condition: () -> Boolean) {
        val end = System.currentTimeMillis() + 60000
        while (!condition() && System.currentTimeMillis() < end) driver.settle(200)
    }

    /**
     * Signs in, sets the destination on the home's pickup screen as the passenger does (the offer
     * sheet opens), pays in cash (from [pickup] if given), and opens the date sheet from the offer sheet's pre-booking option.
     */
    private fun openDateSheet(pickup: String? = null) {
        driver.start()
        driver.signInAs("passenger")
        waitFor { driver.activity is BookingActivity && "Where to?" in driver.texts() }
        driver.tap("Where to?")
        driver.type("Destination", "great russell")
        driver.tap("British Museum, Great Russell Street, London")
        // The sheet has drawn its fare and saved its offer and ETA on the booking.
        waitFor { driver.texts().any { it.startsWith("€") } && booking["offer"] != null && booking["eta"] != null }
        driver.backend.bookingHost.setBooking(booking + ("paymentMethod" to "cash") + listOfNotNull(pickup?.let { "pickup" to place(it) }))
        driver.tap("Pre booking offer")
        waitFor { "Pre book date time picker pre book trip" in driver.texts() }
    }

    private fun place(id: String) = driver.backend.bookingHost.addressBook.first { it.id == id }.let {
        mapOf("id" to it.id, "address" to it.address, "latitude" to it.latitude, "longitude" to it.longitude, "locationTypes" to it.locationTypes)
    }

    private inline fun <reified T : android.app.Dialog> picker(): T {
        waitFor { ShadowDialog.getShownDialogs().any { it is T && it.isShowing } }
        return ShadowDialog.getShownDialogs().last { it is T && it.isShowing } as T
    }

    private fun DialogInterface.ok() {
        (this as android.app.AlertDialog).getButton(DialogInterface.BUTTON_POSITIVE).performClick()
        driver.settle()
    }

    /**
     * Books the sheet's time (paid in cash, as the passenger's choice keeps it at the backend, with the company's cost centre
     * typed on its form); gives the offer's fare as the sheet showed it.
     */
    private fun placePrebooking(): String {
        driver.tap("Set pickup time")
        waitFor { "Booking book prebook state" in driver.texts() && driver.texts().any { it.startsWith("€") } }
        val fare = driver.texts().first { it.startsWith("€") }.substringBefore(" - ")
        driver.backend.bookingHost.setBooking(booking + mapOf("paymentMethod" to "cash"))
        driver.tap("Booking book prebook state")
        // The company's cost centre, on its form; back on the sheet, it loads its offers again.
        driver.type("", "CC-1")
        driver.tap("Save")
        waitFor { "Add to calendar" in driver.texts() && driver.texts().any { it.startsWith("€") } }
        return fare
    }

    @Test
    fun bookLaterPlacesAPreBookingWhoseConfirmationAddsItToTheCalendar() {
        openDateSheet()
        // The sheet starts a quarter of an hour from now.
        val start = ZonedDateTime.now().plusMinutes(15)
        assertTrue(app.format.LongDateFormatter.format(start) in driver.texts())
        val fare = placePrebooking()
        assertEquals("UPCOMING_BOOKING", booking["status"])
        assertTrue(pickupTime!!.isAfter(OffsetDateTime.now().plusMinutes(10)))
        // Its confirmation shows its day and time, route, vehicle and the offer's fare (the sheet's reload leaves the placed booking alone).
        val shown = driver.texts()
        assertTrue(app.format.LongDateFormatter.format(start) in shown && app.format.AppHelpers().format(start) in shown)
        assertTrue("British Museum, Great Russell Street, London" in shown && "City Cabs · Saloon" in shown)
        assertTrue("$fare not in $shown", fare in shown)

        driver.tap("Add to calendar")
        val intent = driver.otherApps.last()
        assertEquals(Intent.ACTION_INSERT, intent.action)
        assertEquals(CalendarContract.Events.CONTENT_URI, intent.data)
        assertEquals(pickupTime!!.toInstant().toEpochMilli(), intent.getLongExtra(CalendarContract.EXTRA_EVENT_BEGIN_TIME, 0))
        assertEquals("King's Cross Station, Euston Road, London", intent.getStringExtra(CalendarContract.Events.EVENT_LOCATION))
        assertEquals("British Museum, Great Russell Street, London", intent.getStringExtra(CalendarContract.Events.DESCRIPTION))
    }

    @Test
    fun theConfirmationsEditTakesAPickupFromItsSearch() {
        openDateSheet()
        placePrebooking()
        driver.tap("Edit")
        waitFor { "Prebook save" in driver.texts() }
        driver.tap("Pickup")
        waitFor { "Prebook save" !in driver.texts() }
        driver.type("Pickup", "praed")
        driver.tap(PADDINGTON)
        waitFor { "Prebook save" in driver.texts() && PADDINGTON in driver.texts() }
        assertTrue(PADDINGTON in driver.texts())
    }

    @Test
    fun aDayPastTheWindowsLatestIsRefusedAndADayWithinIsTaken() {
        openDateSheet()
        val shown = app.format.LongDateFormatter.format(ZonedDateTime.now().plusMinutes(15))
        val (_, latest) = driver.backend.prebooking.window()
        driver.tap("Pre book date time picker date")
        // The picker keeps to the latest day; a quarter of an hour from now on that day is past it.
        picker<DatePickerDialog>().apply { updateDate(latest.year, latest.monthValue - 1, latest.dayOfMonth) }.ok()
        assertTrue(shown in driver.texts())

        val tomorrow = ZonedDateTime.now().plusMinutes(15).plusDays(1)
        driver.tap("Pre book date time picker date")
        picker<DatePickerDialog>().apply { updateDate(tomorrow.year, tomorrow.monthValue - 1, tomorrow.dayOfMonth) }.ok()
        waitFor { app.format.LongDateFormatter.format(tomorrow) in driver.texts() }
        driver.tap("Set pickup time")
        waitFor { pickupTime != null }
        assertEquals(tomorrow.toLocalDate(), pickupTime!!.atZoneSameInstant(tomorrow.zone).toLocalDate())
    }

    @Test
    fun aTimeTooSoonIsRefusedByTheBackendAndTheSheetStays() {
        openDateSheet()
        val soon = ZonedDateTime.now().plusMinutes(2)
        driver.tap("Pre book date time picker time")
        picker<TimePickerDialog>().apply { updateTime(soon.hour, soon.minute) }.ok()
        driver.tap("Set pickup time")
        waitFor { "Something went wrong" in driver.texts() }
        assertTrue("Something went wrong" in driver.texts())
        assertNull(pickupTime)
        driver.tap("OK")
        assertTrue("Set pickup time" in driver.texts())
    }

    @Test
    fun bookForNowClearsThePickupTime() {
        openDateSheet()
        driver.tap("Set pickup time")
        waitFor { "Booking book prebook state" in driver.texts() }
        driver.tap("Pre booking offer")
        // With a time on the booking, the sheet offers to book for now again.
        waitFor { "Book for now" in driver.texts() }
        driver.tap("Book for now")
        waitFor { "Booking book ride" in driver.texts() }
        assertNull(pickupTime)
    }

    @Test
    fun anAirportPickupAsksForItsFlightWhichTakesTheBackendsArrivalTime() {
        openDateSheet(pickup = "heathrow-t5")
        driver.tap("Set pickup time")
        waitFor { "Flight tracker save" in driver.texts() }
        driver.type("Flight tracker number", "ba117")
        driver.tap("Flight tracker save")
        waitFor { booking["flightInfo"] != null }
        val flight = booking["flightInfo"] as Map<*, *>
        assertEquals("BA117", flight["flightNumber"])
        assertEquals("5", flight["terminal"])
        assertEquals(7, OffsetDateTime.parse(flight["arrivalTime"] as String).hour)
        waitFor { "Flight tracker save" !in driver.texts() }
        assertTrue("Booking book prebook state" in driver.texts())
    }

    @Test
    fun anUnknownFlightShowsItsErrorAndABadlyFormedNumberCannotBeSaved() {
        openDateSheet(pickup = "heathrow-t5")
        driver.tap("Set pickup time")
        waitFor { "Flight tracker save" in driver.texts() }
        driver.type("Flight tracker number", "B1")
        // A disabled button takes no taps.
        assertTrue(runCatching { driver.tap("Flight tracker save") }.isFailure)
        driver.type("Flight tracker number", "ZZ999")
        driver.tap("Flight tracker save")
        waitFor { "Something went wrong" in driver.texts() }
        assertTrue("Something went wrong" in driver.texts())
        assertNull(booking["flightInfo"])
    }
}
