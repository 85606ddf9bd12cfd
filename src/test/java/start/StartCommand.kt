package start

import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.GraphicsMode
import org.robolectric.shadows.ShadowLog
import java.io.File

/**
 * The start command (start.sh runs it; it is not part of the test run): starts the stand-ins and the
 * app from its launcher, then follows the user's steps, one a line in the file named by -Dsteps.file:
 *   tap TEXT | type FIELD=VALUE | back | wait | signin ACCOUNT | hold SECONDS | scroll | location LAT,LON | deny location | mail ADDRESS | driver accept|arrive|pickup|dropoff|cancel
 *   | pair (opens the pairing with a vehicle) | code VEHICLE (types the code that the vehicle shows)
 *   | bank approve|refuse (answers the bank's page that the app opened)
 * After the start and after each step it prints the visible texts and saves target/start/step-N.png.
 */
@RunWith(RobolectricTestRunner::class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
class StartCommand {
    private var logsShown = 0

    @Test
    fun run() {
        val steps = System.getProperty("steps.file")?.let { File(it).readLines() }.orEmpty()
            .map(String::trim).filter { it.isNotEmpty() && !it.startsWith("#") }
        val driver = AppDriver()
        try {
            driver.start()
            show(driver, 0, "start")
            steps.forEachIndexed { index, step ->
                val (verb, rest) = step.split(' ', limit = 2).let { it[0] to it.getOrElse(1) { "" } }
                when (verb) {
                    "tap" -> driver.tap(rest)
                    "more" -> driver.more(rest)
                    "type" -> rest.split('=', limit = 2).let { driver.type(it[0], it.getOrElse(1) { "" }) }
                    "back" -> driver.back()
                    "wait" -> driver.settle()
                    "signin" -> driver.signInAs(rest)
                    "hold" -> Thread.sleep(rest.toLong() * 1000)
                    "location" -> rest.split(',').let { driver.locateAt(it[0].trim().toDouble(), it[1].trim().toDouble()) }
                    "deny" -> driver.allowLocation(false)
                    "mail" -> println("   mail link opened: HTTP ${driver.openMail(rest)}")
                    "scroll" -> driver.scroll()
                    "delivery" -> driver.openDeliveryOrder()
                    "pair" -> {
                        // Opens the pairing with a vehicle, as the pickup screen (not in the app yet) would.
                        app.di.AppComponent.of(driver.activity).pairingCoordinator().goToPairing()
                        driver.settle()
                    }
                    "code" -> driver.type("Pairing code", driver.backend.payments.codeShownIn(rest.uppercase().filter(Char::isLetterOrDigit)) ?: error("vehicle $rest shows no code"))
                    "bank" -> driver.answerBank(when (rest) { "approve" -> true; "refuse" -> false; else -> error("bank approve|refuse") })
                    "driver" -> println("   ${driver.backend.ride.driver(rest) ?: "the driver's app: $rest"}")
                    else -> error("unknown step: $step")
                }
                driver.steady()
                show(driver, index + 1, step)
            }
        } finally {
            driver.stop()
        }
    }

    private fun show(driver: AppDriver, number: Int, step: String) {
        val picture = File("target/start/step-$number.png")
        driver.screenshot(picture)
        val handedOut = driver.handedOut?.let { if (it.startsWith(driver.signIn.issuer)) ", sign-in page open" else ", handed on: $it" }
        println("== step $number: $step  (${driver.activity.javaClass.simpleName}${handedOut.orEmpty()})")
        driver.texts().forEach { println("   $it") }
        ShadowLog.getLogs().drop(logsShown).also { logsShown += it.size }
            .forEach { println("   log ${"VDIWEA".getOrElse(it.type - 2) { '?' }}/${it.tag}: ${it.msg.lineSequence().first()}") }
        println("   picture: $picture")
    }
}
