package app.prebook

import android.content.Intent
import android.provider.CalendarContract
import app.booking.bindings.AddToCalendarAction
import app.di.AppComponent
import com.belronex.booking.presentation.BookingActivity
import com.belronex.core.domain.model.calendar.DomainEvent
import com.belronex.core.result.EmptyResult
import java.time.ZonedDateTime
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import start.AppDriver

/** Adding a pre-booking to the phone's calendar, from the booking host that the sign-in opens. */
@RunWith(RobolectricTestRunner::class)
class AddToCalendarTest {
    private val driver = AppDriver()

    @After
    fun stop() = driver.stop()

    @Test
    fun addToCalendarStartsTheCalendarsInsertScreenWithTheBookingsTimeAndAddresses() {
        driver.start()
        driver.signInAs("passenger")
        val end = System.currentTimeMillis() + 60000
        while (driver.activity !is BookingActivity && System.currentTimeMillis() < end) driver.settle(200)
        val time = ZonedDateTime.now().plusDays(2)
        val event = DomainEvent("Ride to British Museum", time, "King's Cross Station, Euston Road, London", "British Museum, Great Russell Street, London")

        val result = AppComponent.of(driver.activity).addressFlowNavigator().AddToCalendarAction()(event)

        assertEquals(EmptyResult.Success, result)
        val intent = shadowOf(driver.activity).nextStartedActivity
        assertEquals(Intent.ACTION_INSERT, intent.action)
        assertEquals(CalendarContract.Events.CONTENT_URI, intent.data)
        assertEquals(time.toInstant().toEpochMilli(), intent.getLongExtra(CalendarContract.EXTRA_EVENT_BEGIN_TIME, 0))
        assertEquals("King's Cross Station, Euston Road, London", intent.getStringExtra(CalendarContract.Events.EVENT_LOCATION))
        assertEquals("British Museum, Great Russell Street, London", intent.getStringExtra(CalendarContract.Events.DESCRIPTION))
    }
}
