package ride

import androidx.fragment.app.FragmentActivity
import com.belronex.booking.presentation.elnovia.presentation.assigningdriver.AssigningDriverFragment
import com.belronex.booking.presentation.rating.ElnoViaRatingFragment
import com.belronex.booking.presentation.tip.SetTipFragment
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.runner.RunWith
import org.junit.Test
import org.robolectric.RobolectricTestRunner
import start.AppDriver
import start.confirmBooking

/**
 * The ride tracking after a booking: the booking's confirmation (as the offer screen confirms it)
 * opens the driver search; the driver's app moves the ride on at the backend stand-in.
 */
@RunWith(RobolectricTestRunner::class)
class RideTest {
    private val driver = AppDriver()

    @After
    fun stop() = driver.stop()

    /** Signs in and books (the booking's confirmation stands in for the offer screen's). */
    private fun book() {
        driver.start()
        driver.signInAs("passenger")
        // Waits until the booking screen is on top of the activity stack, not merely open.
        driver.waitFor { driver.screens.lastOrNull() == "BookingActivity" }
        driver.confirmBooking()
    }

    /**
     * Signs in, sets the destination and books on the offer sheet, paid with a card whose bank must
     * authorize its payments (Stripe's test number): the payment authorization opens the bank's page.
     */
    private fun bookWithACardToAuthorize() {
        driver.start()
        driver.signInAs("passenger")
        driver.tap("Where to?")
        driver.type("Destination", "great russell")
        driver.tap("British Museum, Great Russell Street, London")
        val card = driver.stripe.addCard("4000002760003184", 8, 2030)
        driver.backend.payments.addCard("4000002760003184", 8, 2030, dataSourceId = card.id)
        val host = driver.backend.bookingHost
        // The booking is only rewritten once the offer and its ETA are in, so the write below
        // keeps them.
        driver.waitFor { host.booking()?.get("offer") != null && host.booking()?.get("eta") != null }
        // The card chosen on the sheet's payment selector, the company's cost centre filled in.
        host.setBooking(host.booking().orEmpty() + mapOf("paymentMethod" to card.id, "customFields" to mapOf("cost_centre" to "CC-42")))
        driver.tap("Booking book ride")
        // The authorization page goes to the browser rather than into the app, and AppDriver holds
        // it as pending.
        driver.waitFor { driver.browserOpen }
    }

    /**
     * Looks one level down, in each top fragment's child fragments, and takes the last fragment of
     * type T; last throws when none is shown.
     */
    private inline fun <reified T> shown(): T = (driver.activity as FragmentActivity).supportFragmentManager.fragments
        .flatMap { it.childFragmentManager.fragments }.filterIsInstance<T>().last()

    /** Books, and the driver takes the passenger to the destination. */
    private fun ride() {
        book()
        // Each driver step answers null when the backend accepts it; the message names the step
        // that failed.
        listOf("accept", "arrive", "pickup", "dropoff").forEach { assertEquals(it, null, driver.backend.ride.driver(it)) }
        driver.waitFor { "How was your ride?" in driver.texts() }
    }

    private fun search() = (driver.activity as FragmentActivity).supportFragmentManager.fragments
        .flatMap { it.childFragmentManager.fragments }.filterIsInstance<AssigningDriverFragment>().last()

    @Test
    fun theDriverSearchShowsTheWaitUntilADriverAcceptsThenTheDriverComes() {
        book()
        // The search screen must be shown before its status card is read.
        driver.waitFor { "Elno via search driver" in driver.texts() }
        // The status card is drawn again on the search's first tick, 10 s in.
        repeat(2) { driver.waitFor { search().viewModel.statusItems.value?.first()?.text.orEmpty().isNotEmpty() } }
        // The nearest free driver is some 0.7 km away from King's Cross.
        assertEquals("Expected wait: about 1 min", search().viewModel.statusItems.value?.first()?.text)

        // Only now does a driver accept, and the search gives way to the driver's details.
        assertEquals(null, driver.backend.ride.driver("accept"))
        driver.waitFor { "Amara" in driver.texts() }
        assertTrue(driver.texts().toString(), "Amara" in driver.texts() && "Your driver is on the way" in driver.texts())
        assertTrue(driver.texts().toString(), "Toyota - Prius (LX19 ABC) #1042" in driver.texts())
        driver.tap("Call the driver")
        driver.waitFor { driver.otherApps.isNotEmpty() }
        // No activity in the app resolves the call, so AppDriver records the intent among other
        // apps.
        assertEquals("tel:+442079460101", driver.otherApps.last().dataString)
    }

    @Test
    fun cancellingWhileSearchingAsksWhyThenGoesBackHome() {
        book()
        driver.waitFor { "Cancel" in driver.texts() }
        driver.tap("Cancel")
        driver.waitFor { "I changed my mind" in driver.texts() }
        driver.tap("I changed my mind")
        driver.waitFor { driver.backend.ride.ride()?.status == "CANCELLED" }
        // The chosen reason reaches the backend as its code.
        assertEquals("CHANGED_MY_MIND", driver.backend.ride.ride()?.cancellation?.get("reason"))
        // Back on the home map, the ride's screens left.
        driver.waitFor { "I changed my mind" !in driver.texts() && "Elno via search driver" !in driver.texts() }
        assertTrue(driver.texts().toString(), "I changed my mind" !in driver.texts() && "Elno via search driver" !in driver.texts())
    }

    @Test
    fun aCancellationIsRefusedOnceThePassengerIsOnBoard() {
        book()
        driver.backend.ride.driver("accept")
        driver.waitFor { "Amara" in driver.texts() }
        // After pickup the ride is in progress, so the backend refuses the cancellation and the
        // ride keeps its status.
        driver.backend.ride.driver("pickup")
        driver.tap("Cancel the ride")
        driver.waitFor { "I changed my mind" in driver.texts() }
        driver.tap("I changed my mind")
        driver.waitFor { "Cancellation error" in driver.texts() }
        assertEquals("IN_PROGRESS", driver.backend.ride.ride()?.status)
    }

    @Test
    fun aGoodRatingIsSentThenTheStorePromptLeadsHome() {
        ride()
        val rating = shown<ElnoViaRatingFragment>().viewModel
        // The stars are set through the view model, and settle lets the button's state follow
        // before the tap.
        rating.onStarsSelected(5f)
        driver.settle()
        driver.tap("Send rating")
        driver.waitFor { "Enjoying the app?" in driver.texts() }
        // The rating is read as any Number, so an integer and a double compare alike.
        assertEquals(5.0, (driver.backend.ride.ride()?.rating?.get("rating") as Number).toDouble(), 0.0)
        // Declining the store prompt closes both the prompt and the rating.
        driver.tap("Not now")
        driver.waitFor { "How was your ride?" !in driver.texts() }
        assertTrue(driver.texts().toString(), "How was your ride?" !in driver.texts() && "Enjoying the app?" !in driver.texts())
    }

    @Test
    fun aRatingWithoutStarsCantBeSentAndALowOneGoesStraightHome() {
        ride()
        val rating = shown<ElnoViaRatingFragment>().viewModel
        // The button takes no taps until a star is given.
        assertEquals(false, rating.submitState.value?.enabled)
        driver.type("Tell us more (optional)", "Late")
        // A comment alone does not enable sending.
        assertEquals(false, rating.submitState.value?.enabled)
        // Two stars count as low, so after sending there is no store prompt.
        rating.onStarsSelected(2f)
        driver.settle()
        driver.tap("Send rating")
        driver.waitFor { "How was your ride?" !in driver.texts() }
        assertEquals("Late", driver.backend.ride.ride()?.rating?.get("comment"))
        assertTrue(driver.texts().toString(), "Enjoying the app?" !in driver.texts())
    }

    @Test
    fun theTipIsSetFromTheDriversDetailsWithinItsBounds() {
        book()
        driver.backend.ride.driver("accept")
        // Before a tip is set, the driver's details show €2.00, the passenger's default.
        driver.waitFor { "Driverdetail tip: €2.00" in driver.texts() }
        // The passenger's default tip is the ride's until one is set.
        assertTrue(driver.texts().toString(), "Driverdetail tip: €2.00" in driver.texts())
        driver.tap("Driverdetail tip: €2.00")
        driver.waitFor { "Custom tips save" in driver.texts() }
        val tip = shown<SetTipFragment>().viewModel
        // Above the bounds, the tip can't be saved.
        driver.type("€2.0", "150")
        assertEquals(false, tip.tipState.value?.enabled)
        driver.type("€150", "7")
        driver.tap("Custom tips save")
        driver.waitFor { "Driverdetail tip: €7.00" in driver.texts() }
        // The ride keeps the tip as an amount, 7.0 from the typed 7.
        assertEquals(mapOf("type" to "AMOUNT", "amount" to 7.0), driver.backend.ride.ride()?.tip)
        assertTrue(driver.texts().toString(), "Driverdetail tip: €7.00" in driver.texts())
    }

    @Test
    fun aPaymentToAuthorizeIsAskedAtTheBankThenTheDriverSearchStartsAndThePollingStops() {
        bookWithACardToAuthorize()
        // The offer is placed but not yet authorized, and the ride waits on the bank's page.
        assertEquals("NO_AUTHORISATION", driver.backend.offers.placed.single()["status"])
        assertTrue(driver.texts().toString(), "Elno via authorize" in driver.texts())
        assertEquals("https://bank.rides.example/authorize", driver.handedOut)
        assertEquals("REDIRECTING", driver.backend.ride.ride()?.authorization)
        // The bank approves, and the app learns of it from its next poll of the payment.
        driver.answerBank(approve = true)
        driver.waitFor { "Elno via search driver" in driver.texts() }
        assertEquals("SEARCHING_DRIVER", driver.backend.ride.ride()?.status)
        // The backend counts reads of the authorization; the count is kept, and then real time
        // passes for the app's background polling.
        val reads = driver.backend.ride.authorizationReads
        Thread.sleep(6000)
        driver.settle()
        // An unchanged count after six seconds shows that the polling stopped once the search
        // began.
        assertEquals(reads, driver.backend.ride.authorizationReads)
    }

    @Test
    fun aReasonOfTheirOwnIsSentWithTheCancellation() {
        book()
        driver.tap("Cancel")
        driver.tap("Other reason")
        driver.waitFor { "Cancellation option other" in driver.texts() }
        driver.type("Cancellation option other", "Found a lift")
        driver.tap("Send")
        driver.waitFor { driver.backend.ride.ride()?.status == "CANCELLED" }
        // A reason of the passenger's own goes as OTHER with the typed text.
        assertEquals(mapOf("reason" to "OTHER", "text" to "Found a lift"), driver.backend.ride.ride()?.cancellation)
        driver.waitFor { "Found a lift" !in driver.texts() && "Other reason" !in driver.texts() }
        assertTrue(driver.texts().toString(), "Other reason" !in driver.texts() && "Elno via search driver" !in driver.texts())
    }

    @Test
    fun aPaymentTheBankRefusesShowsThePreAuthorizationErrorThenReleasesTheBooking() {
        bookWithACardToAuthorize()
        // A refusal hands the answer back as refused.
        driver.answerBank(approve = false)
        releasedAfterThePreAuthorizationError()
    }

    @Test
    fun aPaymentLeftAtTheBankWithoutAnAnswerIsNotAuthorized() {
        bookWithACardToAuthorize()
        // null stands for leaving the page with back: the app gets a cancelled result and no
        // answer, and treats it as not authorized.
        driver.answerBank(approve = null)
        releasedAfterThePreAuthorizationError()
    }

    private fun releasedAfterThePreAuthorizationError() {
        // Shared ending of the refused and the unanswered authorization: the error dialog, the
        // booking cancelled as not authorized, and the offer sheet shown again.
        driver.waitFor { "Elno via pre auth failed" in driver.texts() }
        driver.tap("OK")
        driver.waitFor { driver.backend.ride.ride()?.status == "CANCELLED" }
        assertEquals("PAYMENT_NOT_AUTHORIZED", driver.backend.ride.ride()?.cancellation?.get("reason"))
        // Back on the offer sheet.
        driver.waitFor { "Elno via authorize" !in driver.texts() && "Booking book ride" in driver.texts() }
        assertTrue(driver.texts().toString(), "Elno via authorize" !in driver.texts() && "Booking book ride" in driver.texts())
    }
}
