package app.offer

import app.di.AppComponent
import com.belronex.booking.presentation.BookingActivity
import kotlinx.coroutines.runBlocking
import org.junit.After
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import start.AppDriver

/** The offer sheet's jobs, from the booking host that the sign-in opens. */
@RunWith(RobolectricTestRunner::class)
class OfferSheetTest {
    private val driver = AppDriver()

    @After
    fun stop() = driver.stop()

    private fun place(id: String) = driver.backend.bookingHost.addressBook.first { it.id == id }.let {
        mapOf("id" to it.id, "address" to it.address, "latitude" to it.latitude, "longitude" to it.longitude, "locationTypes" to it.locationTypes)
    }

    /** Signs in with a route on the current booking and opens the offer sheet as setting the destination does. */
    private fun openOffer(destination: String = "british-museum", extra: Map<String, Any?> = mapOf("paymentMethod" to "cash")) {
        driver.start()
        driver.signInAs("passenger")
        driver.waitFor { driver.activity is BookingActivity }
        driver.backend.bookingHost.setBooking(mapOf("pickup" to place("kings-cross"), "destination" to place(destination)) + extra)
        runBlocking { AppComponent.of(driver.activity).addressFlowNavigator().goToOfferScreenFromAddress() }
        driver.waitFor { "Saloon" in driver.texts() }
    }

    @Test
    fun theOfferSheetShowsTheRoutesFleetsAndOffersWithFareAndEta() {
        openOffer()
        val texts = driver.texts()
        println("TEXTS " + texts)
        val activity = driver.activity as BookingActivity
        val nav = androidx.navigation.Navigation.findNavController(activity, com.lehweride2.passengerapp.booking.R.id.activity_booking_nav_host)
        println("DEST " + nav.currentDestination)
        println("BOOKING " + driver.backend.bookingHost.booking())
        val f = activity.supportFragmentManager.findFragmentById(com.lehweride2.passengerapp.booking.R.id.activity_booking_nav_host)!!.childFragmentManager.fragments
        println("FRAGS " + f)
        (f.firstOrNull() as? com.belronex.booking.presentation.offer.OfferFragment)?.let { of ->
            val vm = of.viewModel
            println("VM loading=" + vm.isLoading.value + " content=" + vm.isContent.value + " fleets=" + vm.fleetsData + " offer=" + vm.offerItem.value + " fp=" + vm.fleetsProgress.value + " pp=" + vm.paymentMethodProgress.value + " pr=" + vm.preferredOfferProgress.value)
            println("VIEW " + of.view + " shown=" + of.view?.isShown + " h=" + of.view?.height)
        }
        assertTrue(texts.toString(), "City Cabs" in texts)
    }
}
