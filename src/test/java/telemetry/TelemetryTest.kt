package telemetry

import app.watchdog.AnrException
import backend.SpansStandIn
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.shadows.ShadowLog
import start.AppDriver

/** The telemetry jobs in the started app: analytics, view tracking, span export and the ANR watchdog. */
@RunWith(RobolectricTestRunner::class)
class TelemetryTest {
    private val driver = AppDriver()

    @After
    fun stop() = driver.stop()

    private fun logs(tag: String) = ShadowLog.getLogsForTag(tag)

    @Test
    fun eventSentBySignInIsLogged() {
        // The same expired-session relaunch as in the start tests makes the logout alert appear.
        // The alert sends the one analytics event that is expected.
        driver.signIn.accessTokenLifetimeSeconds = 1
        driver.start()
        driver.signInAs("passenger")
        Thread.sleep(1500)
        driver.launchApp()

        driver.waitFor { logs("LogAnalyticsLogger").isNotEmpty() }
        assertTrue(logs("LogAnalyticsLogger").single().msg.startsWith("ACTION login:logout_alert_viewed at "))
    }

    @Test
    fun layoutOfEachStartedActivityIsReported() {
        driver.start()
        driver.signInAs("passenger")

        val layouts = logs("SpanMonitor").map { it.msg }
        // Signing in starts more than one activity, so at least two entries are required, and
        // every one must be a layout report.
        assertTrue(layouts.toString(), layouts.size >= 2 && layouts.all { it.startsWith("layout at ") })
    }

    @Test
    fun layoutSpansAreUploadedToTheTelemetryEndpoint() {
        val before = SpansStandIn.uploads.size
        driver.start()

        driver.waitFor { SpansStandIn.uploads.size > before }
        val upload = SpansStandIn.uploads.drop(before).first()
        assertEquals(listOf("android", "4.1.0"), listOf(upload.source, upload.sdkVersion))
        assertTrue(upload.spans.toString(), upload.spans.all { it.startsWith("""{"name":"layout","timestamp":""") })
        // One condition serves both the wait and the final assertion.
        val accepted = { logs("Telemetry").any { it.msg.endsWith("bytes to https://api.rides.example/api/v2/spans: HTTP 202") } }
        driver.waitFor(accepted)
        assertTrue(logs("Telemetry").map { it.msg }.toString(), accepted())
    }

    @Test
    fun mainThreadHeldPastTheLimitIsReportedOnce() {
        driver.start()
        val before = logs("DefaultAnrReporter").size

        // This polls every 100 ms for up to 8 s for a first report. It then waits one more second,
        // so that a second report would make single() fail.
        val end = System.currentTimeMillis() + 8000
        while (logs("DefaultAnrReporter").size == before && System.currentTimeMillis() < end) Thread.sleep(100)
        Thread.sleep(1000)

        val report = logs("DefaultAnrReporter").drop(before).single()
        assertTrue(report.throwable is AnrException)
        // Robolectric runs the test on the main thread, so the trace of the held thread passes
        // through this test's sleeping loop.
        assertTrue(report.throwable.stackTrace.any { it.methodName == "mainThreadHeldPastTheLimitIsReportedOnce" })
    }
}
