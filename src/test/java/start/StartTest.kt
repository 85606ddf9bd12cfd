package start

import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

/** The start's jobs, from the launcher, through the app's own classes and the stand-ins. */
@RunWith(RobolectricTestRunner::class)
class StartTest {
    /**
     * JUnit makes a new instance for each test, so each test has its own driver, which is stopped
     * after that test.
     */
    private val driver = AppDriver()

    @After
    fun stop() = driver.stop()

    private fun screen() = driver.activity.javaClass.simpleName

    /** The app's work takes real time (network), so each check waits for what it expects. */
    private fun assertShows(vararg texts: String) {
        // The second check repeats the condition after the wait, so a timeout fails with the
        // visible texts as its message.
        driver.waitFor { driver.texts().containsAll(texts.toList()) }
        assertTrue(driver.texts().toString(), driver.texts().containsAll(texts.toList()))
    }

    private fun assertScreen(name: String) {
        driver.waitFor { screen() == name }
        assertEquals(name, screen())
    }

    @Test
    fun welcomeShowsTheTitleThenSignsIn() {
        driver.start()
        assertScreen("LoginActivity")
        assertShows("Welcome to Passenger")

        driver.signInAs("passenger")
        assertScreen("BookingActivity")
    }

    @Test
    fun unsupportedVersionShowsTheNoticeWhichStays() {
        driver.backend.setVersions(minimumSupportedVersion = "9.0.0")
        driver.start()
        assertShows("Update required", "Update")

        // Back does not leave the notice: the splash screen stays in front and still shows it.
        driver.back()
        assertEquals("SplashActivity", screen())
        assertShows("Update required")
    }

    @Test
    fun supportedVersionGoesOnToSignIn() {
        driver.backend.setVersions(deprecatedBelowVersion = "3.2.0")
        driver.start()
        assertScreen("LoginActivity")
        // The backend records each support check, and exactly one is expected.
        assertEquals("3.2.0", driver.backend.supportChecks.single().appProductVersion)
    }

    @Test
    fun refusedSignInShowsItsDialogWhoseButtonSignsInAgain() {
        driver.start()
        // Each account is refused with the dialog title it maps to. The rounds share one started
        // app, so each round signs in again from where the previous one left off.
        mapOf("locked" to "Too many attempts", "orphan" to "Company not found", "late" to "Code expired")
            .forEach { (account, title) ->
                driver.signInAs(account)
                assertScreen("LoginActivity")
                assertShows(title)

                driver.tap("OK")
                driver.waitFor { driver.browserOpen }
                assertTrue(account, driver.browserOpen)
            }
    }

    @Test
    fun authenticatedPassengerLeavesTheSignInForOnboarding() {
        driver.start()
        driver.signInAs("newcomer")
        assertScreen("OnboardingActivity")
        assertShows("By using Passenger you accept the terms and conditions")
    }

    @Test
    fun expiredSessionShowsItsNoticeBeforeSigningIn() {
        // A one-second token is expired after the 1.5 s sleep, so relaunching the app finds the
        // session stale.
        driver.signIn.accessTokenLifetimeSeconds = 1
        driver.start()
        driver.signInAs("passenger")
        Thread.sleep(1500)

        assertScreen("BookingActivity")
        driver.launchApp()
        assertShows("Session expired")
        // The notice comes first, and the sign-in page opens only once OK is tapped.
        assertFalse(driver.browserOpen)

        driver.tap("OK")
        driver.waitFor { driver.browserOpen }
        assertTrue(driver.browserOpen)
    }
}
