package payments

import app.payment.DomainGooglePay
import app.payment.googlepay.GooglePayDataSource
import app.payment.googlepay.GooglePaymentRepository
import app.payment.googlepay.StripeConfig
import app.payment.googlepay.StripeConfigProvider
import com.belronex.booking.presentation.BookingActivity
import com.belronex.core.domain.model.payment.DomainCard
import com.google.android.gms.wallet.Wallet
import country.CountryDetails
import countrydetails.CountryDetailsProvider
import featureflags.PaymentFlags
import android.os.Looper
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.ExperimentalCoroutinesApi
import kotlinx.coroutines.async
import kotlinx.coroutines.runBlocking
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import provider.ActivityProvider
import result.Result
import start.AppDriver
import validation.CardValidator
import validation.ValidationError.COUNTRY_VALIDATION_ERROR
import validation.ValidationError.EXPIRED_VALIDATION_ERROR
import validation.ValidationError.DATE_VALIDATION_ERROR
import validation.ValidationError.LENGTH_VALIDATION_ERROR
import validation.ValidationError.LUHN_VALIDATION_ERROR
import validation.ValidationError.POSTAL_CODE_VALIDATION_ERROR
import validation.ValidationResult
import java.time.YearMonth
import java.util.Locale

/** The rules a card and Google Pay rest on, and the card form's and card actions' error paths. */
@OptIn(ExperimentalCoroutinesApi::class)
@RunWith(RobolectricTestRunner::class)
class CardRulesTest {
    private val driver = AppDriver()
    /**
     * The clock is fixed at June 2030, so expiry results don't depend on the day the tests run:
     * May 2030 has passed and June 2030 has not.
     */
    private val validator = CardValidator { YearMonth.of(2030, 6) }

    @After
    fun stop() {
        // Wallet.readyToPay is static and outlives the test; without this reset a later test would
        // find Google Pay ready.
        Wallet.readyToPay = false
        driver.stop()
    }

    /**
     * Builds the Invalid result the validator is expected to return, with the errors in the order
     * given.
     */
    private fun invalid(vararg errors: validation.ValidationError) = ValidationResult.Invalid(errors.toList())

    @Test
    fun aCardNumberIsTooShortForItsNetworkOrFailsItsCheckDigit() {
        // Twelve digits starting with 4 are too short for the network, so the number fails on
        // length.
        assertEquals(invalid(LENGTH_VALIDATION_ERROR), validator.validateCardNumber(DomainCard("", number = "424242424242")))
        // Thirteen digits starting with 37 fail on length; the same prefix with fifteen digits, on
        // the last line, passes.
        assertEquals(invalid(LENGTH_VALIDATION_ERROR), validator.validateCardNumber(DomainCard("", number = "3782822463100")))
        // Sixteen digits, the right length, but the last digit breaks the Luhn sum; the same
        // number ending in 2 is the valid Visa used below.
        assertEquals(invalid(LUHN_VALIDATION_ERROR), validator.validateCardNumber(DomainCard("", number = "4242424242424241")))
        assertEquals(ValidationResult.Valid, validator.validateCardNumber(DomainCard("", number = "378282246310005")))
    }

    @Test
    fun anExpiryNeedsAMonthAndMayNotHavePassedAndTheCvcHasItsNetworksLength() {
        // Without an expiry year the expiry counts as incomplete and fails on length.
        assertEquals(invalid(LENGTH_VALIDATION_ERROR), validator.validateExpiry(DomainCard("", expMonth = 6)))
        // Month 13 is not a month, whatever the year.
        assertEquals(invalid(DATE_VALIDATION_ERROR), validator.validateExpiry(DomainCard("", expMonth = 13, expYear = 2031)))
        assertEquals(invalid(EXPIRED_VALIDATION_ERROR), validator.validateExpiry(DomainCard("", expMonth = 5, expYear = 2030)))
        assertEquals(ValidationResult.Valid, validator.validateExpiry(DomainCard("", expMonth = 6, expYear = 2030)))
        val visa = DomainCard("", number = "4242424242424242")
        // Visa's CVC has three digits, so four digits fail on length.
        assertEquals(invalid(LENGTH_VALIDATION_ERROR), validator.validateCvc(visa.copy(cvc = "1234")))
        assertEquals(ValidationResult.Valid, validator.validateCvc(visa.copy(cvc = "123")))
    }

    @Test
    fun theBillingCountryMustBeTakenAndThePostcodeHaveItsCountrysForm() = runBlocking {
        // runBlocking lets the suspending country lookup run in the test; GB's details carry the
        // postcode form that "N1 9GU" matches and "12345" does not.
        val uk = CountryDetailsProvider().getCountryDetails(Locale("", "GB"))
        val card = DomainCard("", postalCode = "N1 9GU")
        assertEquals(ValidationResult.Valid, validator.validatePostalCodeAndCountry(card, uk))
        assertEquals(invalid(POSTAL_CODE_VALIDATION_ERROR), validator.validatePostalCodeAndCountry(card.copy(postalCode = "12345"), uk))
        // An empty CountryDetails stands for no country chosen, which fails even with a valid
        // postcode.
        assertEquals(invalid(COUNTRY_VALIDATION_ERROR), validator.validatePostalCodeAndCountry(card, CountryDetails()))
    }

    @Test
    fun googlePayIsOfferedOnlyWhenTheFlagIsOnAndTheDeviceIsReady() {
        val activity = Robolectric.buildActivity(androidx.fragment.app.FragmentActivity::class.java).setup().get()
        // The data source reaches the activity through the provider, so the activity is marked
        // resumed first.
        val activityProvider = ActivityProvider().apply { onActivityResumed(activity) }
        fun repository(enabled: Boolean) = GooglePaymentRepository(
            object : PaymentFlags {
                // The flag answers with the test's choice for each repository built.
                override fun isEnabled() = enabled
            },
            GooglePayDataSource(activityProvider, false),
            StripeConfigProvider(StripeConfig("pk_test_rules")),
        )
        // Google Pay answers on the main thread: run the call there and let the main looper run.
        fun methods(enabled: Boolean): Any? {
            // Unconfined runs the call on this thread until it suspends; idling the main looper
            // lets it finish, and getCompleted throws if it has not.
            val call = CoroutineScope(Dispatchers.Unconfined).async { repository(enabled).getPaymentMethods() }
            shadowOf(Looper.getMainLooper()).idle()
            return call.getCompleted()
        }
        // With the flag on but the device not ready, no Google Pay method is offered.
        assertEquals(Result.Success(emptyList<Any>()), methods(true))
        Wallet.readyToPay = true
        // With the device ready but the flag off, there is still none; only both together give the
        // one Google Pay method.
        assertEquals(Result.Success(emptyList<Any>()), methods(false))
        assertEquals(Result.Success(listOf(DomainGooglePay())), methods(true))
    }

    private fun openCardForm() {
        driver.start()
        driver.signInAs("passenger")
        driver.waitFor { driver.activity is BookingActivity }
        // The add-card screen is started from the booking screen, and settle picks up the started
        // activity and launches it.
        driver.activity.startActivity(PaymentsActivity.addCardIntent(driver.activity))
        driver.settle()
    }

    @Test
    fun saveMarksEveryInvalidFieldAtOnceAndSavesNothing() {
        openCardForm()
        // Several fields are made invalid: the number fails its check digit, the expiry 01/20 has
        // passed, a two-digit CVC is short for Visa, the name is left empty and Atlantis is no
        // country. Save is then tapped once.
        driver.type("Payment method add card number placeholder", "4242424242424241")
        driver.type("Payment method add card expiration date placeholder", "0120")
        driver.type("Payment method add card cvc placeholder", "12")
        driver.type("Payment method add card country placeholder", "Atlantis")
        // The save button lies below the form, so the form is scrolled before the tap.
        driver.scroll()
        driver.tap("Payments save")
        val errors = listOf(
            "Payment method add card invalid card number", "Payment method add card invalid expiry date",
            "Payment method add card invalid cvc", "Payment method add card invalid name", "Payment method add card invalid country",
        )
        // The number's field lies above the window once the form is scrolled down to the save.
        driver.waitFor { driver.texts().containsAll(errors.drop(1)) }
        // waitFor gives up silently when its time runs out, so this assertion reports what was
        // shown instead.
        assertTrue(driver.texts().toString(), driver.texts().containsAll(errors.drop(1)))
        driver.scroll(up = true)
        // texts counts only what lies in the window, so the number's error is found only after
        // scrolling back to the top.
        assertTrue(driver.texts().toString(), errors[0] in driver.texts())
        assertTrue(driver.backend.payments.cards().isEmpty() && driver.stripe.paymentMethods.isEmpty())
    }

    @Test
    fun aCardTheServiceCannotTakeShowsTheSaveFailureAndStaysInTheForm() {
        openCardForm()
        driver.stripe.stop()
        driver.saveCard("4242424242424242", "Alex Rider")
        driver.waitFor { "Failed to save credit card" in driver.texts() }
        assertTrue(driver.texts().toString(), "Failed to save credit card" in driver.texts())
        assertTrue(driver.backend.payments.cards().isEmpty())
    }

    @Test
    fun declinedDeletionKeepsTheCard() {
        // The card is seeded before the app starts, so the list shows it; its row is named by the
        // last four digits.
        driver.backend.payments.addCard("4242424242424242", 12, 2040)
        driver.start()
        driver.signInAs("passenger")
        driver.waitFor { driver.activity is BookingActivity }
        driver.activity.startActivity(PaymentsActivity.intent(driver.activity))
        driver.tap("Actions for •••• 4242")
        driver.tap("Delete card")
        // Declining the confirmation deletes nothing, and the card's actions, including "Delete
        // card", stay on screen.
        driver.tap("Payments deletion no")
        driver.settle()
        assertEquals(1, driver.backend.payments.cards().size)
        assertTrue(driver.texts().toString(), "Delete card" in driver.texts())
    }
}
