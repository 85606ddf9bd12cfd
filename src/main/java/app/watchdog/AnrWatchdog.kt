/*
 * Detects a stalled handler thread by posting a ping and waiting on the ping's monitor. The ping's
 * synchronized run on the handler thread sets done and wakes the waiter. Setting isStopped,
 * interrupting the thread or a failed post ends the loop.
 */
package app.watchdog

import android.os.Handler

import app.anr.AnrReporters
import app.anr.DefaultAnrReporter

import java.util.Objects

class AnrWatchdog(
    private val handler: Handler,
    private val timeoutMillis: Long = 5_000L,
    private val pollIntervalMillis: Long = 500L
) : Runnable {

    @Volatile
    var isStopped = false

    override fun run() {
        while (!Thread.interrupted()) {
            if (isStopped) {
                return
            }

            try {
                val ping = PingTask()
                synchronized(ping) {
                    // post returns false when the looper is exiting, so there is nothing left to
                    // watch.
                    if (!handler.post(ping)) {
                        return
                    }

                    (ping as Object).wait(timeoutMillis)
                    // The handler thread did not run the ping within the timeout
                    if (!ping.done) {
                        // Example with the defaults: a ping still pending after 5,000 ms is
                        // reported once. The watchdog then waits without a time limit until the
                        // ping runs, rather than reporting again every 5,000 ms.
                        val reporter = AnrReporters.reporter
                        val thread = handler.looper.thread
                        val error = AnrException(thread)
                        (reporter as DefaultAnrReporter).report(error)
                        (ping as Object).wait()
                    }
                }
                Thread.sleep(pollIntervalMillis)
            } catch (e: InterruptedException) {
                return
            }
        }
    }

    private class PingTask : Runnable {

        var done: Boolean = false
            private set

        @Synchronized
        override fun run() {
            done = true
            (this as Object).notifyAll()
        }
    }
}
