/*
 * Drives the delivery order form end to end with AppDriver, which taps and types by the texts
 * shown on screen. openForm signs in, waits until BookingActivity shows "Where to?", then opens
 * the delivery order; it also sets activity, so the other helpers need it to run first. Each test
 * then checks three things: the booking nav host's current destination, the texts shown, and the
 * backend's delivery requests and stored deliveries.
 */
package delivery

import androidx.navigation.findNavController
import backend.BookingHostBackend
import com.belronex.booking.presentation.BookingActivity
import com.lehweride2.passengerapp.booking.R
import java.time.LocalDate
import java.time.ZoneId
import java.time.format.DateTimeFormatter
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import start.AppDriver

/**
 * The delivery order on the booking host, which the delivery coordinator opens: the form with its
 * address searches and payment selector, its schedule, and the confirmation.
 */
@RunWith(RobolectricTestRunner::class)
class DeliveryOrderTest {
    private val driver = AppDriver()
    /**
     * Set in openForm; reading it earlier throws UninitializedPropertyAccessException.
     */
    private lateinit var activity: BookingActivity

    @After
    fun stop() = driver.stop()

    private fun openForm() {
        driver.start()
        driver.signInAs("passenger")
        // Waits for "Where to?" as well, so the booking host has finished showing before the
        // delivery order opens.
        driver.waitFor { driver.activity is BookingActivity && "Where to?" in driver.texts() }
        activity = driver.activity as BookingActivity
        driver.openDeliveryOrder()
        driver.waitFor { "Delivery form orderid" in driver.texts() }
    }

    /**
     * Returns null when the nav controller has no current destination.
     */
    private fun destination() = activity.findNavController(R.id.activity_booking_nav_host).currentDestination?.id

    /**
     * Waits for the form destination and the text together, so a text still shown by the earlier
     * screen cannot end the wait.
     */
    private fun waitForForm(text: String) = driver.waitFor { destination() == R.id.nav_graph_delivery_order_form && text in driver.texts() }

    /** The delivery address from its search, and cash from the payment selector. */
    private fun fillForm() {
        driver.tap("Delivery form destination")
        driver.waitFor { "Destination" in driver.texts() }
        // Typing part of the street name lists the museum, which the next tap picks as the
        // delivery address.
        driver.type("Destination", "great russell")
        driver.tap(MUSEUM)
        waitForForm(MUSEUM)
        driver.tap("Booking select payment method")
        driver.waitFor { CASH in driver.texts() }
        driver.tap(CASH)
        waitForForm(CASH)
    }

    @Test
    fun theFormTakesTheAddressesFromTheSearchesAndShowsTheFareAndPaymentMethod() {
        openForm()
        fillForm()
        // The distance from King's Cross (the pickup) to the museum (the delivery address).
        val km = BookingHostBackend.distanceKm(51.5308, -0.1238, 51.5194, -0.1270)
        val texts = driver.texts()
        assertTrue(texts.toString(), KINGS_CROSS in texts && MUSEUM in texts && "Ada Lovelace" in texts)
        // The fare is 4.00 plus 1.50 per km, rounded to cents: for example, 1.3 km gives 4.0 +
        // 1.95 = 5.95, shown as €5.95.
        assertTrue(texts.toString(), "Delivery form fixed fare €%.2f".format(Math.round((4.0 + 1.5 * km) * 100) / 100.0) in texts)
    }

    @Test
    fun theScheduleKeepsASlotOfTheDayPickedAndRefusesATimeOutsideTheSlots() {
        openForm()
        driver.tap("Schedule delivery")
        driver.waitFor { destination() == R.id.nav_graph_delivery_date_selector && "Schedule delivery bottom sheet" in driver.texts() }
        // Tomorrow in the system time zone; its day chip is found by its short label, such as "Tue
        // 4".
        val tomorrow = LocalDate.now(ZoneId.systemDefault()).plusDays(1)
        driver.tap(DateTimeFormatter.ofPattern("EEE d").format(tomorrow))
        driver.waitFor { "08:00" in driver.texts() }
        // 22:00 is outside the slots, so the not-available message shows; OK then dismisses it.
        driver.tap("22:00")
        driver.waitFor { NOT_AVAILABLE in driver.texts() }
        assertTrue(driver.texts().toString(), NOT_AVAILABLE in driver.texts())
        driver.tap("OK")
        driver.tap("10:00")
        // Lets the picked slot settle before the schedule is confirmed.
        driver.settle()
        driver.tap("Schedule delivery")
        waitForForm("Delivery form prebook state")
        // The form shows the scheduled day and time in full, with the 10:00 slot kept.
        val time = DateTimeFormatter.ofPattern("EEE d MMM yyyy, HH:mm").format(tomorrow.atTime(10, 0))
        assertTrue(driver.texts().toString(), time in driver.texts())
    }

    @Test
    fun confirmingPlacesTheDeliveryAndGoesOnToItsDriver() {
        openForm()
        fillForm()
        driver.tap("Delivery form confirmation link")
        driver.waitFor { destination() == R.id.nav_graph_ride_tracking_driver_details }
        assertEquals(R.id.nav_graph_ride_tracking_driver_details, destination())
        // single fails unless exactly one delivery was stored; that delivery is DRIVER_ASSIGNED
        // and its stop is King's Cross.
        val placed = driver.backend.delivery.deliveries().single()
        assertEquals("DRIVER_ASSIGNED", placed["status"])
        assertEquals(KINGS_CROSS, (placed["stop"] as Map<*, *>)["address"])
        driver.waitFor { "Amara" in driver.texts() }
        assertTrue(driver.texts().toString(), "Your driver is on the way" in driver.texts() && "Toyota - Prius (LX19 ABC) #1042" in driver.texts())
    }

    @Test
    fun aMissingFieldIsMarkedAndNothingIsSent() {
        openForm()
        fillForm()
        // Clears the prefilled contact name field, which is found by the text it shows.
        driver.type("Ada Lovelace", "")
        driver.tap("Delivery form confirmation link")
        driver.waitFor { "Delivery form inline error message" in driver.texts() }
        assertTrue(driver.texts().toString(), "Delivery form inline error message" in driver.texts())
        // The missing field is caught on the form, so no request reaches the backend.
        assertTrue(driver.backend.delivery.requests.isEmpty())
    }

    @Test
    fun aRefusedDeliveryShowsTheBackendsReasonAndIsNotPlaced() {
        openForm()
        fillForm()
        // A limit of zero makes the backend refuse the next delivery and send back its reason as
        // the message.
        driver.backend.delivery.maxDeliveries = 0
        driver.tap("Delivery form confirmation link")
        driver.waitFor { "Active bookings limit ongoing bookings" in driver.texts() }
        assertTrue(driver.texts().toString(), "Active bookings limit ongoing bookings" in driver.texts())
        // The request was sent once, nothing was stored, and the form stays open.
        assertEquals(1, driver.backend.delivery.requests.size)
        assertTrue(driver.backend.delivery.deliveries().isEmpty())
        assertEquals(R.id.nav_graph_delivery_order_form, destination())
    }

    private companion object {
        const val KINGS_CROSS = "King's Cross Station, Euston Road, London"
        const val MUSEUM = "British Museum, Great Russell Street, London"
        const val CASH = "Payment method pay by cash"
        const val NOT_AVAILABLE = "Pre book not available"
    }
}
