package app.prebook

import android.app.DatePickerDialog
import android.app.TimePickerDialog
import android.content.DialogInterface
import org.junit.After
import org.junit.Assert.assertEquals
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

    private inline fun <reified T : android.app.Dialog> picker(): T {
        driver.waitFor { ShadowDialog.getShownDialogs().any { it is T && it.isShowing } }
        return ShadowDialog.getShownDialogs().last { it is T && it.isShowing } as T
    }

    private fun DialogInterface.ok() {
        (this as android.app.AlertDialog).getButton(DialogInterface.BUTTON_POSITIVE).performClick()
        driver.settle()
    }

    @Test
    fun anUpcomingPreBookingTakesTheNewPickupTimeWhenSaved() {
        driver.start()
        driver.signInAs("passenger")
        driver.waitFor { driver.screens.lastOrNull() == "BookingActivity" }
        driver.tap("Menu")
        driver.tap("Menu history")
        driver.waitFor { "History waiting status" in driver.texts() }
        driver.tap("History waiting status")
        driver.waitFor { "Edit" in driver.texts() }
        val held = { driver.backend.history.held.first { it["id"] == "upcoming-1" } }
        val before = OffsetDateTime.parse(held()["pickupTime"] as String)
        driver.tap("Edit")
        driver.waitFor { "Header date time" in driver.texts() && "Prebook save" in driver.texts() }

        val wanted = before.plusDays(1).withHour(9).withMinute(30).atZoneSameInstant(java.time.ZoneId.systemDefault())
        driver.tap("Header date time")
        picker<DatePickerDialog>().apply { updateDate(wanted.year, wanted.monthValue - 1, wanted.dayOfMonth) }.ok()
        picker<TimePickerDialog>().apply { updateTime(wanted.hour, wanted.minute) }.ok()
        driver.waitFor { app.format.LongDateFormatter.format(wanted) in driver.texts() }
        driver.tap("Prebook save")
        driver.waitFor { held()["pickupTime"] != before.toString() }
        assertEquals(wanted.toLocalDateTime().withSecond(0).withNano(0), OffsetDateTime.parse(held()["pickupTime"] as String).atZoneSameInstant(wanted.zone).toLocalDateTime().withSecond(0).withNano(0))
    }
}
