package app.countdown

import app.deadline.Deadline
import java.util.concurrent.TimeUnit

/**
 * [Countdown] until the end of the given [Deadline].
 */
class DeadlineCountdown(val deadline: Deadline) : Countdown {
    /**
     * Uses wall-clock time, so the result turns negative after the deadline and shifts if the
     * device clock changes.
     */
    override fun getRemainingMillis(): Long = deadline.getEndTimeMillis() - System.currentTimeMillis()

    /**
     * Converted from milliseconds, so there is no sub-millisecond precision: 1500 ms gives
     * 1,500,000,000 ns.
     */
    override fun getRemainingNanos(): Long  = TimeUnit.MILLISECONDS.toNanos(getRemainingMillis())

}
