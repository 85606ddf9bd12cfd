package start

import org.junit.After
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

@RunWith(RobolectricTestRunner::class)
class StartTest {
    private val driver = AppDriver()

    @After
    fun stop() = driver.stop()

    @Test
    fun welcomeThenSignIn() {
        driver.start()
        println("after start: " + driver.activity.javaClass.name + " " + driver.texts() + " browser=" + driver.browserOpen)
        driver.signInAs("passenger")
        println("after signin: " + driver.activity.javaClass.name + " " + driver.texts())
        assertTrue(driver.activity.javaClass.simpleName == "BookingActivity")
    }
}
