package app.offer

import androidx.navigation.findNavController
import app.di.AppComponent
import com.belronex.booking.presentation.BookingActivity
import com.lehweride2.passengerapp.booking.R
import kotlinx.coroutines.runBlocking
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import start.AppDriver
import backend.OffersBackend

/** The offer sheet's jobs, from the booking host that the sign-in opens, against the backend stand-in. */
@RunWith(RobolectricTestRunner::class)
class OfferSheetTest {
    private val driver = AppDriver()
    private val offers get() = driver.backend.offers

    @After
    fun stop() = driver.stop()

    private val booking get() = driver.backend.bookingHost.booking().orEmpty()

    /** The booking pays in cash (as the passenger's choice of payment method keeps it at the backend). */
    private fun payInCash() = driver.backend.bookingHost.setBooking(booking + ("paymentMethod" to "cash"))

    private fun navController() = (driver.activity as BookingActivity).findNavController(R.id.activity_booking_nav_host)

    /**
     * Opens the offer sheet from the home (King's Cross to the British Museum), then puts [extra]
     * on the booking at the backend, paid in cash.
     */
    private fun openOffer(extra: Map<String, Any?> = emptyMap()) {
        openOfferFromHome()
        waitFor { driver.texts().any { it.startsWith("€") } }
        // The sheet has saved its offer and its ETA on the booking.
        waitFor { booking["offer"] != null && booking["eta"] != null }
        driver.backend.bookingHost.setBooking(booking + ("paymentMethod" to "cash") + extra)
    }

    /** Signs in and sets the destination on the home's pickup screen as the passenger does: the offer sheet opens. */
    private fun openOfferFromHome() {
        driver.start()
        driver.signInAs("passenger")
        waitFor { driver.activity is BookingActivity && "Where to?" in driver.texts() }
        driver.tap("Where to?")
        driver.type("Destination", "great russell")
        driver.tap("British Museum, Great Russell Street, London")
    }

    /** Lets the app run until [condition] holds, 30 s at most (the machine may be busy). */
    private fun waitFor(condition: () -> Boolean) {
        val end = System.currentTimeMillis() + 30000
        while (!condition() && System.currentTimeMillis() < end) driver.settle(200)
    }

    private fun dialogShows(text: String): Boolean {
        waitFor { text in driver.texts() }
        return (text in driver.texts()).also { if (it) driver.tap("OK") }
    }

    @Test
    fun theOfferSheetOnceLoadedLiesWithinTheWindow() {
        openOfferFromHome()
        waitFor { "Booking book ride" in driver.texts() }
        val sheet = (driver.activity as BookingActivity).binding.container
        assertTrue("sheet at ${sheet.top}..${sheet.bottom}", sheet.top >= 0 && sheet.bottom <= sheet.rootView.height)
        assertTrue(driver.texts().containsAll(listOf("City Cabs", "€5.32", "Booking book ride")))
    }

    @Test
    fun theOfferSheetShowsTheRoutesFleetsOffersFareAndEtaAndAnAddressRowLeadsBack() {
        openOfferFromHome()
        // Every fleet that serves central London, the first one's cheapest offer with its seats,
        // its ETA (the nearest driver's drive) and its fixed fare, the route and the payment method.
        // Each comes with its own answer, and the sheet's peek follows its height as they come.
        val loaded = listOf("City Cabs", "Executive", "Partner Cars", "Saloon", "4 passengers", "2 min away", "€5.32",
            "King's Cross Station, Euston Road, London", "British Museum, Great Russell Street, London")
        waitFor { driver.texts().containsAll(loaded) }
        assertEquals(R.id.nav_graph_booking_offer, navController().currentDestination?.id)
        val texts = driver.texts()
        assertTrue(texts.toString(), texts.containsAll(loaded))
        // The sheet saves the offer it shows on the booking.
        waitFor { booking["offer"] != null }
        assertEquals("city-cabs-saloon", (booking["offer"] as Map<*, *>)["id"])
        // Once loaded, the sheet asks whether to offer Google Pay: it is not available, so no prompt.
        assertFalse("Google pay" in texts)

        driver.tap("Executive")
        waitFor { "Executive saloon" in driver.texts() }
        // The Executive fleet's fare for the route: its base and its rate by the kilometre.
        val km = backend.BookingHostBackend.distanceKm(51.5308, -0.1238, 51.5194, -0.1270)
        assertTrue("€%.2f".format(8.0 + km * 3.0) in driver.texts())

        driver.tap("British Museum, Great Russell Street, London")
        assertEquals(R.id.nav_graph_booking_pickup_address, navController().currentDestination?.id)
    }

    @Test
    fun whenNoFleetServesTheRouteTheSheetOffersToTryAgain() {
        val fleets = offers.fleets.toList()
        offers.fleets.clear()
        openOfferFromHome()
        waitFor { "No vehicles here" in driver.texts() }
        assertTrue("No vehicles here" in driver.texts())
        offers.fleets.addAll(fleets)
        driver.tap("Try again")
        waitFor { "Saloon" in driver.texts() }
        assertTrue("City Cabs" in driver.texts())
    }

    @Test
    fun theVehicleListSetsTheChosenVehicleOnTheOffer() {
        openOffer()
        driver.tap("Saloon")
        waitFor { "Accessible" in driver.texts() }
        assertTrue(driver.texts().containsAll(listOf("Estate", "MPV", "Accessible")))
        driver.tap("MPV")
        waitFor { "7 passengers" in driver.texts() }
        driver.tap("Offers confirm")
        waitFor { "Accessible" !in driver.texts() && driver.texts().containsAll(listOf("MPV", "7 passengers", "Booking book ride")) }
        assertTrue(driver.texts().toString(), driver.texts().containsAll(listOf("MPV", "7 passengers")))
        assertEquals("city-cabs-mpv", (booking["offer"] as Map<*, *>)["id"])
    }

    @Test
    fun aPromoCodeAddedByItsTextIsListedAndAppliedToTheOffer() {
        openOffer()
        driver.tap("Promo code offer")
        waitFor { "Active promo codes" in driver.texts() }
        driver.type("", "welcome10")
        driver.tap("Add promo code")
        waitFor { "10% · WELCOME10" in driver.texts() }
        driver.back()
        waitFor { "10% off" in driver.texts() }
        assertEquals("WELCOME10", (booking["promoCode"] as Map<*, *>)["id"])
    }

    @Test
    fun thePromoCodesFlowRunsInItsOwnActivityAsTheMenuOpensIt() {
        driver.start()
        driver.signInAs("passenger")
        waitFor { driver.activity is BookingActivity && "Where to?" in driver.texts() }
        driver.tap("Menu")
        waitFor { "Menu promo codes" in driver.texts() }
        driver.tap("Menu promo codes")
        waitFor { "Active promo codes" in driver.texts() }
        assertEquals("ManageCouponsActivity", driver.screens.last())
        driver.type("", "FIVEOFF")
        driver.tap("Add promo code")
        waitFor { "€5.00 · FIVEOFF" in driver.texts() }
        assertEquals(listOf("FIVEOFF"), offers.promoCodes().map { it.code })
    }

    @Test
    fun eachRefusedPromoCodeShowsItsDialog() {
        openOffer(extra = mapOf("pickupTime" to java.time.ZonedDateTime.now().plusDays(3).toOffsetDateTime().toString()))
        driver.tap("Promo code offer")
        waitFor { "Active promo codes" in driver.texts() }
        // A refused code stays in the field; an added one clears it.
        var typed = ""
        fun add(code: String) {
            driver.type(typed, code)
            typed = code
            driver.tap("Add promo code")
        }
        add("NOPE")
        assertTrue(dialogShows("Promo code invalid error"))
        add("OLDCODE")
        assertTrue(dialogShows("Promo code expired error"))
        add("WELCOME10")
        waitFor { "10% · WELCOME10" in driver.texts() }
        typed = ""
        add("WELCOME10")
        assertTrue(dialogShows("Promo code already applied error"))
        add("EXEC20")
        assertTrue(dialogShows("Promo code not supported error"))
        add("SOON")
        assertTrue(dialogShows("Promo code expiry prebooking error"))
        payInCash()
        add("CARDONLY")
        assertTrue(dialogShows("Promo code account cash error"))
        assertEquals(listOf("WELCOME10"), offers.promoCodes().map { it.code })
    }

    @Test
    fun notesAndRequiredCustomFieldsAreSavedOnTheBooking() {
        openOffer()
        driver.tap("Booking notes")
        waitFor { "Save" in driver.texts() }
        driver.type("", "Ring the bell")
        driver.turn()
        driver.tap("Save")
        // Back on the sheet, it loads its offers again and saves the offer it shows.
        waitFor { "Saloon" in driver.texts() && booking["offer"] != null }
        assertEquals("Ring the bell", booking["notes"])

        payInCash()
        driver.tap("Booking book ride")
        waitFor { "Cost centre" in driver.texts() }
        driver.tap("Save")
        assertTrue(dialogShows("Custom fields error"))
        assertTrue(offers.placed.isEmpty())
        driver.type("", "CC-42")
        // The phone turned, the screen keeps what was typed.
        driver.turn()
        driver.tap("Save")
        // Saved on the booking, which is sent again with its payment method (cash), and placed.
        waitFor { offers.placed.isNotEmpty() }
        assertEquals("cash", offers.placed.single()["paymentMethod"])
        assertEquals(mapOf("cost_centre" to "CC-42", "project" to ""), booking["customFields"])
    }

    @Test
    fun thePaymentSelectorPaysForTheBookingWithTheChosenMethod() {
        openOfferFromHome()
        waitFor { "Booking select payment method" in driver.texts() }
        driver.tap("Booking select payment method")
        waitFor { "Payment method pay by cash" in driver.texts() }
        driver.tap("Payment method pay by cash")
        waitFor { booking["paymentMethod"] == "cash" }
        assertEquals("cash", booking["paymentMethod"])
        driver.back()
        // Back on the sheet, the method shows under the payment header.
        waitFor { "cash" in driver.texts() }
        assertTrue("cash" in driver.texts())
    }

    @Test
    fun aCardsActionsFromThePaymentSelectorMakeItTheDefaultEditItAndDeleteIt() {
        val card = driver.backend.payments.addCard("4242424242424242", 12, 2040, "Alex Rider", "N1 9GU", "GB", "pm_saved")
        openOfferFromHome()
        waitFor { "Booking select payment method" in driver.texts() }
        driver.tap("Booking select payment method")
        waitFor { "Actions for •••• 4242" in driver.texts() }
        driver.tap("Actions for •••• 4242")
        driver.tap("Make default")
        waitFor { driver.backend.payments.defaultMethod() == "pm_saved" }
        assertEquals("pm_saved", driver.backend.payments.defaultMethod())

        // The edit is the payments activity's card form, which closes once saved.
        driver.editCard("4242", "0340")
        waitFor { driver.activity is BookingActivity && "Actions for •••• 4242" in driver.texts() }
        assertEquals(3, driver.backend.payments.cards().single().expMonth)
        assertEquals(R.id.nav_graph_offer_payment_selector, navController().currentDestination?.id)

        driver.tap("Actions for •••• 4242")
        driver.tap("Delete card")
        driver.tap("Payments deletion yes")
        waitFor { driver.backend.payments.cards().isEmpty() && "Actions for •••• ${card.last4}" !in driver.texts() }
        assertTrue(driver.backend.payments.cards().isEmpty())
        assertEquals(R.id.nav_graph_offer_payment_selector, navController().currentDestination?.id)
    }

    @Test
    fun bookingPlacesTheBookingAndGoesOnToTheDriverSearch() {
        openOffer(extra = mapOf("customFields" to mapOf("cost_centre" to "CC-1")))
        payInCash()
        driver.tap("Booking book ride")
        val driverSearch = R.id.nav_graph_ride_tracking_assigning_driver
        waitFor { navController().currentDestination?.id == driverSearch }
        assertEquals(driverSearch, navController().currentDestination?.id)
        val placed = offers.placed.single()
        assertEquals("SEARCHING_DRIVER", placed["status"])
        assertEquals("city-cabs-saloon", (placed["offer"] as Map<*, *>)["id"])
        assertEquals(placed["id"], booking["id"])
    }

    @Test
    fun refusedBookingsShowTheirDialogs() {
        openOffer(extra = mapOf("customFields" to mapOf("cost_centre" to "CC-1")))
        fun book(): Boolean {
            // The sheet may be saving its offer again after the last dialog.
            driver.settle()
            waitFor { booking["offer"] != null }
            payInCash()
            driver.tap("Booking book ride")
            return offers.placed.isEmpty()
        }
        offers.travelRules = OffersBackend.TravelRules(locationRule = "No museums", forbiddenLocationType = "museum")
        assertTrue(book())
        waitFor { "No museums" in driver.texts() }
        assertTrue(dialogShows("Booking error location rule description"))
        offers.travelRules = OffersBackend.TravelRules(maxAmountRule = "Rides up to €5", maxAmount = 5.0)
        assertTrue(book() && dialogShows("Booking error amount rule description"))
        offers.travelRules = OffersBackend.TravelRules()
        val cityCabs = offers.fleets.first { it.id == "city-cabs" }
        offers.fleets[offers.fleets.indexOf(cityCabs)] = cityCabs.copy(capacity = 0)
        assertTrue(book() && dialogShows("Booking capacity dispatch error"))
        driver.tap("Executive")
        waitFor { "Executive saloon" in driver.texts() }
        assertTrue(book() && dialogShows("Card only error message"))
    }
}
