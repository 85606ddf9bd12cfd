package ride

import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import start.AppDriver

/** The side menu's tip entry, from the launcher: the passenger's default tip is chosen (after another) and saved. */
@RunWith(RobolectricTestRunner::class)
class DefaultTipTest {
    private val driver = AppDriver()

    @After
    fun stop() = driver.stop()

    @Test
    fun menuTipSavesThePassengersDefaultTip() {
        driver.start()
        driver.signInAs("passenger")
        // Activities are compared by simple class name.
        driver.waitFor { driver.activity.javaClass.simpleName == "BookingActivity" }
        driver.tap("Menu")
        driver.tap("Menu tip")
        driver.waitFor { driver.activity.javaClass.simpleName == "DefaultTipActivity" && "Tips" in driver.texts() }
        driver.tap("€1.00")
        driver.tap("€5.00")
        driver.tap("Default tips save")
        // The wait ends once the backend records any default tip; the map then holds a single
        // entry.
        driver.waitFor { driver.backend.ride.defaultTips.isNotEmpty() }
        assertEquals(mapOf("type" to "AMOUNT", "amount" to 5.0), driver.backend.ride.defaultTips.values.single())
    }
}
