package payments

import com.belronex.booking.presentation.BookingActivity
import com.google.android.gms.wallet.Wallet
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import start.AppDriver
import java.time.YearMonth

/** The payment methods, in the payments activity that the side menu opens. */
@RunWith(RobolectricTestRunner::class)
class PaymentMethodsTest {
    private val driver = AppDriver()
    /**
     * Holds the last two digits of next year, so an expiry typed as MMYY lies in the future
     * whatever year the tests run.
     */
    private val nextYear = (YearMonth.now().year + 1) % 100

    @After
    fun stop() {
        // Wallet readiness is static, so it is reset for the next test.
        Wallet.readyToPay = false
        driver.stop()
    }

    private fun openPayments() {
        driver.start()
        driver.signInAs("passenger")
        driver.waitFor { driver.activity is BookingActivity }
        driver.tap("Menu")
        driver.tap("Menu payment methods")
        // The cash entry appears once the list has loaded, so the later taps find the cards.
        driver.waitFor { "Payment method pay by cash" in driver.texts() }
    }

    @Test
    fun theListShowsTheSavedCardsAndCashAndATapMakesACardTheDefault() {
        val card = driver.backend.payments.addCard("4242424242424242", 12, 2040)
        openPayments()
        assertTrue(driver.texts().toString(), driver.texts().containsAll(listOf("•••• 4242", "Payment method pay by cash")))

        driver.tap("•••• 4242")
        driver.waitFor { "Selected" in driver.texts() }
        // Tapping a card's row, not its actions, makes that card the default at the backend.
        assertEquals(card.id, driver.backend.payments.defaultMethod())
    }

    @Test
    fun anAddedCardIsMadeAPaymentMethodAtTheCardServiceAndSavedWithItsLastFourAndBrand() {
        openPayments()
        driver.tap("Add card")
        driver.saveCard("5555555555554444", "Alex Rider")
        driver.waitFor { "•••• 4444" in driver.texts() }

        val card = driver.backend.payments.cards().single()
        assertEquals("4444" to "MASTERCARD", card.last4 to card.brand)
        // The backend keeps the card service's payment-method id, not the number.
        assertEquals(driver.stripe.paymentMethods.keys.single(), card.dataSourceId)
        // "GB" comes from "United Kingdom", which saveCard chooses in the form.
        assertEquals("GB", card.country)
    }

    @Test
    fun aCardsActionsEditItMakeItTheDefaultAndDeleteItOnceConfirmed() {
        val card = driver.backend.payments.addCard("4242424242424242", 12, 2040, "Alex Rider", "N1 9GU", "GB", "pm_saved")
        openPayments()
        driver.tap("Actions for •••• 4242")
        driver.tap("Make default")
        // The default recorded is "pm_saved", the card service id the card was seeded with.
        driver.waitFor { driver.backend.payments.defaultMethod() == "pm_saved" }

        driver.editCard("4242", "03$nextYear")
        driver.waitFor { driver.backend.payments.cards().single().expMonth == 3 }

        driver.tap("Actions for •••• 4242")
        driver.tap("Delete card")
        driver.tap("Payments deletion yes")
        driver.waitFor { driver.backend.payments.cards().isEmpty() && "•••• ${card.last4}" !in driver.texts() }
        // Deleting the default card leaves no default.
        assertEquals(null, driver.backend.payments.defaultMethod())
        assertFalse("•••• ${card.last4}" in driver.texts())
    }

    @Test
    fun googlePayIsListedOnlyWhenGooglePayAnswersReady() {
        openPayments()
        assertFalse(driver.texts().toString(), "Google Pay" in driver.texts())

        Wallet.readyToPay = true
        // The list is left and opened again, so that it asks Google Pay anew.
        driver.back()
        driver.tap("Menu")
        driver.tap("Menu payment methods")
        driver.waitFor { "Google Pay" in driver.texts() }
        assertTrue(driver.texts().toString(), "Google Pay" in driver.texts())
    }
}
