/*
 * Drives the running app through AppDriver, from sign-in into the side menu and the profile. It
 * checks both what the screens show and what the backend and the sign-in service record. openMenu
 * and openProfile are the shared starting paths. Each test then taps and types by visible text,
 * and checks what leaves the app through driver.handedOut and driver.otherApps.
 */
package account

import android.provider.Settings
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import standin.StandInHosts
import start.AppDriver
import java.net.URL
import javax.net.ssl.HttpsURLConnection

/**
 * The account's jobs from the launcher, the passenger signed in: the side menu, the profile and
 * its names, the e-mail address, log out, delete account and the about screen.
 */
@RunWith(RobolectricTestRunner::class)
class AccountTest {
    /**
     * JUnit builds a new instance for each test, so each test gets its own driver, and it is
     * stopped after every test.
     */
    private val driver = AppDriver()

    @After
    fun stop() = driver.stop()

    /**
     * The second assert puts the texts on screen in the failure message when the wait ends without
     * all of them.
     */
    private fun assertShows(vararg texts: String) {
        driver.waitFor { driver.texts().containsAll(texts.toList()) }
        assertTrue(driver.texts().toString(), driver.texts().containsAll(texts.toList()))
    }

    /**
     * Waits until the foreground activity's class has this simple name, then asserts it, so a
     * failure names the screen actually shown.
     */
    private fun assertScreen(name: String) {
        driver.waitFor { driver.activity.javaClass.simpleName == name }
        assertEquals(name, driver.activity.javaClass.simpleName)
    }

    /**
     * Every test starts here: launch, sign in as the passenger, land on BookingActivity, then open
     * the menu, whose header shows the passenger's name.
     */
    private fun openMenu() {
        driver.start()
        driver.signInAs("passenger")
        assertScreen("BookingActivity")
        driver.tap("Menu")
        assertShows("Ada Lovelace")
    }

    /**
     * Tapping the name in the menu header opens AccountActivity, which shows the profile's name
     * and e-mail address.
     */
    private fun openProfile() {
        openMenu()
        driver.tap("Ada Lovelace")
        assertScreen("AccountActivity")
        assertShows("Profile", "Ada Lovelace", "ada@example.com")
    }

    /** The passenger's current booking at the backend, as the booking host sends it. */
    private fun sendBooking(status: String) {
        // A PUT whose JSON body holds only the status sets the backend's current booking. The
        // helper fails the test unless the backend answers 200.
        val connection = URL("https://api.rides.example/v1/bookings/current").openConnection() as HttpsURLConnection
        connection.sslSocketFactory = StandInHosts.sslContext.socketFactory
        connection.requestMethod = "PUT"
        connection.doOutput = true
        connection.setRequestProperty("Content-Type", "application/json")
        connection.outputStream.use { it.write("{\"status\":\"$status\"}".toByteArray()) }
        assertEquals(200, connection.responseCode)
        connection.disconnect()
    }

    @Test
    fun menuShowsTheProfileAndTheEntriesTheFlagsAllow() {
        // The flag is set before the app starts, so the menu reads coupons as off.
        driver.backend.account.features["coupons"] = false
        openMenu()
        assertShows("Menu history", "Menu payment methods", "Menu tip", "Menu promo codes", "Menu favourites", "Menu call", "Menu about")

        // Promo codes are off: their entry takes no taps.
        assertTrue(runCatching { driver.tap("Menu promo codes") }.isFailure)

        driver.tap("Menu history")
        assertScreen("HistoryActivity")
        driver.back()
        assertScreen("BookingActivity")

        driver.tap("Menu")
        driver.tap("Menu call")
        // The call entry hands a tel: link out of the app and closes the menu.
        assertEquals("tel:+442079460000", driver.handedOut)
        assertFalse("the menu closed", "Ada Lovelace" in driver.texts())
    }

    @Test
    fun profileShowsThePassengerAndChangesTheNames() {
        openProfile()
        assertShows("Profile phone number", "+44 20 7946 0018", "Profile communication language")
        driver.tap("English (United Kingdom)")
        // The language row opens the system's per-app language settings for this package. single()
        // also checks that exactly one intent left the app.
        assertEquals(Settings.ACTION_APP_LOCALE_SETTINGS to "package:${driver.activity.packageName}", driver.otherApps.single().let { it.action to it.dataString })

        driver.tap("Ada Lovelace")
        assertShows("Edit name", "Ada", "Lovelace")
        driver.type("Ada", "Grace")
        driver.tap("Save")

        assertShows("Profile", "Grace Lovelace")
        // The new name reaches the backend, not only the screen.
        assertEquals("Grace", driver.backend.account.profile("user-1001").firstName)
    }

    @Test
    fun emailIsChangedThenVerifiedFromItsMail() {
        openProfile()
        driver.tap("ada@example.com")
        assertShows("Profile email", "Add email verified")
        driver.type("ada@example.com", "ada@lovelace.example")
        driver.tap("Save")
        assertShows("Profile", "ada@lovelace.example")
        // A changed address starts unverified and turns verified only once its mail is opened.
        assertFalse(driver.backend.account.profile("user-1001").emailVerified)

        assertEquals(200, driver.openMail("ada@lovelace.example"))
        driver.tap("ada@lovelace.example")
        assertShows("Add email verified")
    }

    @Test
    fun logoutEndsTheSessionAndShowsTheWelcomeAgain() {
        openProfile()
        assertEquals(1, driver.signIn.sessions("user-1001"))

        // The first tap opens a confirmation that offers Cancel. The second tap, on the dialog's
        // own logout, confirms it.
        driver.tap("Profile logout")
        assertShows("Cancel")
        driver.tap("Profile logout")

        assertScreen("LoginActivity")
        assertShows("Welcome to Passenger")
        // Logout removes the passenger's one session at the sign-in service.
        assertEquals(0, driver.signIn.sessions("user-1001"))
    }

    @Test
    fun deleteAccountIsRefusedWhileABookingIsInProgress() {
        openProfile()
        // A booking with a driver assigned makes deletion fail with the booking-in-progress error,
        // and the profile stays.
        sendBooking("DRIVER_ASSIGNED")
        driver.tap("Delete account")
        assertShows("Delete account confirmation")
        driver.tap("Delete")
        assertShows("Delete account booking in progress error")
        assertTrue("user-1001" in driver.backend.account.profiles)

        driver.tap("OK")
        // Once the booking is completed, deletion goes through: the profile and the sign-in
        // account are both removed and the app returns to login.
        sendBooking("COMPLETED")
        driver.tap("Delete account")
        driver.tap("Delete")
        assertScreen("LoginActivity")
        assertFalse("user-1001" in driver.backend.account.profiles)
        assertNull(driver.signIn.accounts["passenger"])
    }

    @Test
    fun aboutShowsTheVersionAndHandsOnItsLinks() {
        openMenu()
        driver.tap("Menu about")
        assertScreen("AccountActivity")
        // The version line has AppVersionRepository's form: the version name, then the build
        // number in brackets.
        assertShows("Menu about", "About privacy policy", "Give app feedback", "Give fleet feedback", "3.2.0 (6)")

        driver.tap("About privacy policy")
        // The test waits until a link has been handed out before reading it. The fleet feedback
        // entry hands out a mailto: link in the same way.
        driver.waitFor { driver.handedOut != null }
        assertEquals("https://rides.example/privacy", driver.handedOut)
        driver.tap("Give fleet feedback")
        driver.waitFor { driver.handedOut?.startsWith("mailto:") == true }
        assertEquals("mailto:fleet@rides.example", driver.handedOut)
    }
}
