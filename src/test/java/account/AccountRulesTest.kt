/*
 * Checks the account rules in two ways. The name rule is tested directly, on FullNameValidator
 * built over NameCharacterValidator. The e-mail rules are tested through the running app, driven
 * by AppDriver, whose backend records the profile and every mail it sends. The e-mail test must
 * run its steps in order: the refused save, the good save, the resend, the old links, then the
 * latest mail.
 */
package account

import app.validation.FullNameValidator
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import start.AppDriver
import validators.NameCharacterValidator

/** The rules the account's jobs rest on: which names pass, and which e-mail addresses and codes. */
@RunWith(RobolectricTestRunner::class)
class AccountRulesTest {
    /**
     * JUnit builds a new instance for each test, so each test gets a fresh driver, and stop runs
     * after each one so no app state carries over.
     */
    private val driver = AppDriver()

    @After
    fun stop() = driver.stop()

    /**
     * Waits until every text shows, then asserts again, so a wait that ends without them fails
     * with the texts on screen as the message.
     */
    private fun assertShows(vararg texts: String) {
        driver.waitFor { driver.texts().containsAll(texts.toList()) }
        assertTrue(driver.texts().toString(), driver.texts().containsAll(texts.toList()))
    }

    @Test
    fun aNameIsOneToThirtyNameCharactersAndBothPartsAreNeeded() {
        // Thirty characters pass and thirty-one fail, so each part may be 1 to 30 characters long.
        // A part made only of separators fails because it holds no letter.
        val names = FullNameValidator(NameCharacterValidator())
        assertTrue(names.isValidName("Ada", "Lovelace"))
        assertTrue(names.isValidName("Zoë", "O'Brien-Smith"))
        assertTrue(names.isValidName("A".repeat(30), "B"))
        assertFalse("too long", names.isValidName("A".repeat(31), "B"))
        assertFalse("empty", names.isValidName("Ada", ""))
        assertFalse("blank", names.isValidName(" ", "Lovelace"))
        assertFalse("digits", names.isValidName("Ada2", "Lovelace"))
        assertFalse("only separators", names.isValidName("Ada", "--"))
        assertTrue(names.isLastNameValid("Lovelace"))
        assertFalse(names.isValidName(""))
    }

    @Test
    fun aBadAddressIsRefusedAndOnlyTheLatestCodeVerifies() {
        driver.start()
        driver.signInAs("passenger")
        driver.tap("Menu")
        driver.tap("Ada Lovelace")
        driver.tap("ada@example.com")
        assertShows("Add email verified")

        driver.type("ada@example.com", "ada@lovelace")
        // The tap throws for an invalid address, so Save takes no tap and the backend keeps the
        // old address.
        assertTrue(runCatching { driver.tap("Save") }.isFailure)
        assertEquals("ada@example.com", driver.backend.account.profile("user-1001").email)

        driver.type("ada@lovelace", "ada@lovelace.example")
        driver.tap("Save")
        driver.tap("ada@lovelace.example")
        driver.tap("Add email resend verification email")
        assertShows("Profile", "ada@lovelace.example")

        val mails = driver.backend.account.outbox.filter { it.to == "ada@lovelace.example" }
        // Two mails reach the new address: the first sent when the address was saved, the second
        // by the resend.
        assertEquals(2, mails.size)
        // The code that the resend replaced, or one never sent, verifies nothing.
        assertEquals(404, openLink(mails.first().link))
        assertEquals(404, openLink(mails.first().link.substringBeforeLast('/') + "/000000"))
        driver.tap("ada@lovelace.example")
        // After both failed links, the address still reads as not verified.
        assertShows("Add email not verified")

        driver.back()
        // Back on the profile, opening the address's latest mail through the driver answers 200,
        // and the address then reads as verified.
        assertEquals(200, driver.openMail("ada@lovelace.example"))
        driver.tap("ada@lovelace.example")
        assertShows("Add email verified")
    }

    private fun openLink(link: String): Int {
        // The links are HTTPS, so the connection uses the test hosts' SSL context. The status code
        // is read before the connection is closed.
        val connection = java.net.URL(link).openConnection() as javax.net.ssl.HttpsURLConnection
        connection.sslSocketFactory = standin.StandInHosts.sslContext.socketFactory
        return connection.responseCode.also { connection.disconnect() }
    }
}
