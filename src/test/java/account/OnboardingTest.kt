/*
 * Signs a newcomer in through AppDriver and walks the onboarding screens. It moves only when each
 * screen shows its expected text, then checks the booking host and the profile that driver.backend
 * recorded. toThePaymentStep is shared by both tests and must run first, since it calls
 * driver.start and enters the name and email both tests later expect in the profile. Each test
 * leaves the payment step its own way: by skipping it, or by saving a card in the card form.
 */
package account

import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import start.AppDriver

/** The onboarding, from the launcher: a newcomer's sign-in leads through its steps to the booking host. */
@RunWith(RobolectricTestRunner::class)
class OnboardingTest {
    private val driver = AppDriver()

    @After
    fun stop() = driver.stop()

    /**
     * The wait comes first, so the assertion fails only once the wait has given up; its message
     * lists every text on screen so a failure shows what was there instead.
     */
    private fun assertShows(vararg texts: String) {
        driver.waitFor { driver.texts().containsAll(texts.toList()) }
        assertTrue(driver.texts().toString(), driver.texts().containsAll(texts.toList()))
    }

    /**
     * Compares the simple class name of the front activity, so screens are checked without
     * importing their classes.
     */
    private fun assertScreen(name: String) {
        driver.waitFor { driver.activity.javaClass.simpleName == name }
        assertEquals(name, driver.activity.javaClass.simpleName)
    }

    /**
     * Each Continue is tapped only after the previous step's text is shown, so input never goes to
     * a screen that has not opened yet; it ends on the payment step with "Nora" "Newman" and an
     * email entered.
     */
    private fun toThePaymentStep() {
        driver.start()
        driver.signInAs("newcomer")
        assertScreen("OnboardingActivity")
        assertShows("By using Passenger you accept the terms and conditions")

        driver.tap("Continue")
        assertShows("Registration names")
        driver.type("Registration names first name", "Nora")
        driver.type("Registration names last name", "Newman")
        driver.tap("Continue")
        assertShows("Registration email")
        driver.type("Add email email", "nora@example.com")
        driver.tap("Continue")
        assertShows("Onboarding payment methods skip")
    }

    @Test
    fun newcomerTakesEachStepToTheBookingHost() {
        toThePaymentStep()
        driver.tap("Onboarding payment methods skip")
        assertScreen("BookingActivity")
        driver.tap("Menu")
        assertShows("Nora Newman")
        // The test expects the newcomer's profile under "user-1002"; its onboarding list holds the
        // steps in the order they were taken, and a skipped payment step still records "payment".
        val profile = driver.backend.account.profile("user-1002")
        assertEquals(listOf("terms", "names", "email", "payment"), profile.onboarding.toList())
        assertEquals("Nora" to "Newman", profile.firstName to profile.lastName)

        // With its steps recorded, the newcomer's next sign-in goes straight to the booking host.
        driver.tap("Nora Newman")
        // The first tap on "Profile logout" opens a confirmation showing Cancel; the second tap,
        // once Cancel is shown, is on the same label in it and signs out.
        driver.tap("Profile logout")
        driver.waitFor { "Cancel" in driver.texts() }
        driver.tap("Profile logout")
        assertScreen("LoginActivity")
        // Signing in again as the same newcomer must skip OnboardingActivity, because all four
        // steps are now on the profile.
        driver.signInAs("newcomer")
        assertScreen("BookingActivity")
    }

    @Test
    fun aCardSavedInTheCardFormCompletesThePaymentStep() {
        toThePaymentStep()
        driver.tap("Payment method card")
        assertScreen("PaymentsActivity")
        // Leaving the card form with back returns to the payment step without completing it, so
        // the skip option is still offered.
        driver.back()
        assertScreen("OnboardingActivity")
        assertShows("Onboarding payment methods skip")

        driver.tap("Payment method card")
        // Saving a card completes the payment step by itself: the booking host opens without a tap
        // on skip, and the backend holds exactly one card.
        driver.saveCard("4242424242424242", "Nora Newman")
        assertScreen("BookingActivity")
        assertEquals("4242", driver.backend.payments.cards().single().last4)
        assertEquals(listOf("terms", "names", "email", "payment"), driver.backend.account.profile("user-1002").onboarding.toList())
    }
}
