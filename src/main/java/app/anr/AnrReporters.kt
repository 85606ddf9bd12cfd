package app.anr

/** Where the ANR watchdog reports a stall. */
object AnrReporters {
    val reporter = DefaultAnrReporter()
}
