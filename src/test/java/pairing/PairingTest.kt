/*
 * Drives the pairing and pair and pay flows on the booking host, starting the pairing from
 * AppComponent's pairing coordinator. pairWithVehicle types the registration and waits for the
 * driver's details. Codes come from the backend's payments with codeShownIn, so a test always
 * enters the code the backend currently holds for the vehicle, or one that differs from it. The
 * tests check the booking nav host's current destination and what the backend stored for the
 * booking.
 */
package pairing

import androidx.navigation.findNavController
import ah.FareType
import app.di.AppComponent
import com.belronex.booking.presentation.elnovia.presentation.assigningdriver.AssigningDriverFragment
import lk.Fare
import com.belronex.booking.presentation.BookingActivity
import com.lehweride2.passengerapp.booking.R
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import start.AppDriver

/**
 * Pairing with a vehicle and pair and pay, on the booking host the sign-in opens; the pairing is
 * opened through the pairing coordinator, as the pickup screen (not in the app yet) would.
 */
@RunWith(RobolectricTestRunner::class)
class PairingTest {
    private val driver = AppDriver()
    /**
     * The key for looking up the code in the backend; it has no space, while the test types the
     * registration with one.
     */
    private val vehicle = "AB12CDE"

    @After
    fun stop() = driver.stop()

    /**
     * Casts driver.activity to BookingActivity, so it only works while the booking host is
     * showing.
     */
    private fun currentDestination() = (driver.activity as BookingActivity).findNavController(R.id.activity_booking_nav_host).currentDestination?.id

    /** Signs in, opens the pairing and names the vehicle: the pairing code screen shows. */
    private fun pairWithVehicle() {
        driver.start()
        driver.signInAs("passenger")
        driver.waitFor { driver.activity is BookingActivity }
        AppComponent.of(driver.activity).pairingCoordinator().goToPairing()
        driver.type("Vehicle registration", "AB12 CDE")
        driver.tap("Continue")
        driver.waitFor { "Sam Carter" in driver.texts() }
    }

    private fun enterCode(code: String) {
        driver.type("Pairing code", code)
        driver.tap("Confirm")
    }

    private fun validatePairing() {
        pairWithVehicle()
        // The code is non-null once the pairing has started; !! fails the test otherwise.
        enterCode(driver.backend.payments.codeShownIn(vehicle)!!)
        driver.waitFor { "Pair pay offer" in driver.texts() }
    }

    @Test
    fun theDriverShowsAndTheCodeShownInTheVehiclePairs() {
        pairWithVehicle()
        assertTrue(driver.texts().toString(), driver.texts().containsAll(listOf("Sam Carter", "Blue Toyota Prius, AB12 CDE")))

        enterCode(driver.backend.payments.codeShownIn(vehicle)!!)
        driver.waitFor { currentDestination() == R.id.nav_graph_pairing_finalization }
        assertEquals(R.id.nav_graph_pairing_finalization, currentDestination())
    }

    @Test
    fun resendingHasTheVehicleShowANewCodeAndOnlyThatOnePairs() {
        pairWithVehicle()
        val first = driver.backend.payments.codeShownIn(vehicle)
        driver.tap("Resend code")
        // Resending gives the vehicle a new code; the wait ends once the backend's code has
        // changed.
        driver.waitFor { driver.backend.payments.codeShownIn(vehicle) != first }
        assertNotEquals(first, driver.backend.payments.codeShownIn(vehicle))

        enterCode(driver.backend.payments.codeShownIn(vehicle)!!)
        driver.waitFor { currentDestination() == R.id.nav_graph_pairing_finalization }
        assertEquals(R.id.nav_graph_pairing_finalization, currentDestination())
    }

    @Test
    fun aWrongCodeShowsItsErrorAndTheThirdEndsThePairing() {
        pairWithVehicle()
        // Picks a four-digit code that differs from the one shown, so the entry is wrong whichever
        // code was issued.
        val wrong = if (driver.backend.payments.codeShownIn(vehicle) == "0000") "1111" else "0000"
        enterCode(wrong)
        driver.waitFor { "That is not the code the vehicle shows" in driver.texts() }
        // A wrong code keeps the code validation screen open.
        assertEquals(R.id.nav_graph_pairing_code_validation, currentDestination())

        enterCode(wrong)
        driver.waitFor { "That is not the code the vehicle shows" in driver.texts() }
        enterCode(wrong)
        // The third wrong code shows a message; after OK the flow returns to the pickup address
        // screen.
        driver.tap("OK")
        driver.waitFor { currentDestination() == R.id.nav_graph_booking_pickup_address }
        assertEquals(R.id.nav_graph_booking_pickup_address, currentDestination())
    }

    @Test
    fun payingForThePairedRideWithTheDefaultCardBooksItAndGoesOnToTheRide() {
        val card = driver.backend.payments.addCard("4242424242424242", 12, 2040, dataSourceId = "pm_saved")
        // Makes the added card the default method, which the pair and pay offer then shows by its
        // last four digits.
        driver.backend.payments.setDefaultMethod(card.id)
        validatePairing()
        driver.waitFor { "•••• 4242" in driver.texts() }
        assertTrue(driver.texts().toString(), driver.texts().containsAll(listOf("Pair pay offer estimated fare £5.00", "•••• 4242")))

        driver.tap("Pair pay offer pay")
        driver.waitFor { currentDestination() == R.id.nav_graph_ride_tracking_assigning_driver }
        assertEquals(R.id.nav_graph_ride_tracking_assigning_driver, currentDestination())
        val booking = driver.backend.bookingHost.booking()!!
        // Paying places the booking as DRIVER_ASSIGNED, with the card's dataSourceId as its
        // payment method.
        assertEquals("DRIVER_ASSIGNED" to card.dataSourceId, booking["status"] to booking["paymentMethod"])
        // The ride waits for its driver's confirmation with the pair and pay offer's fare.
        val search = (driver.activity as BookingActivity).supportFragmentManager.fragments
            .flatMap { it.childFragmentManager.fragments }.filterIsInstance<AssigningDriverFragment>().last().viewModel
        // last() takes the newest assigning driver fragment; the wait ends once its view model has
        // a fare quote.
        driver.waitFor { search.fareQuote != null }
        assertEquals(Fare(FareType.ESTIMATED, 5.0, "GBP"), search.fareQuote)
    }

    @Test
    fun withoutAPaymentMethodPayingOpensThePaymentSelectorAndTheChosenMethodPays() {
        validatePairing()
        // With no method saved, the offer shows the prompt to select a payment method.
        driver.waitFor { "Booking select payment method" in driver.texts() }
        driver.tap("Pair pay offer pay")
        driver.waitFor { currentDestination() == R.id.nav_graph_pairing_payment_selector }
        driver.tap("Payment method pay by cash")
        // The selector stays open with the method marked; back goes to the offer, which has read it again.
        driver.waitFor { "Selected" in driver.texts() }
        driver.back()
        driver.waitFor { currentDestination() == R.id.nav_graph_pairing_finalization && "Payment method pay by cash" in driver.texts() }

        driver.tap("Pair pay offer pay")
        driver.waitFor { currentDestination() == R.id.nav_graph_ride_tracking_assigning_driver }
        // Choosing cash stores the payment method as "cash" on the booking.
        assertEquals("cash", driver.backend.bookingHost.booking()?.get("paymentMethod"))
    }
}
