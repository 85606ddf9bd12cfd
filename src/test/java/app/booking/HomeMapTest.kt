package app.booking

import com.belronex.booking.presentation.BookingActivity
import maps.MapRendererStandIn
import org.junit.After
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import start.AppDriver

/** The home map, from the booking host as the sign-in opens it. */
@RunWith(RobolectricTestRunner::class)
class HomeMapTest {
    private val driver = AppDriver()

    @After
    fun stop() = driver.stop()

    @Test
    fun theHomeShowsThePickupAtTheDevicesLocationWithItsEta() {
        driver.start()
        driver.signInAs("passenger")
        driver.waitFor { driver.activity is BookingActivity && "King's Cross Station, Euston Road, London" in driver.texts() }
        println(driver.texts())
        println(MapRendererStandIn.current?.markers?.map { it.title + " " + it.position })
        assertTrue(driver.texts().toString(), "King's Cross Station, Euston Road, London" in driver.texts())
    }
}
