package app.countdown

/**
 * Represents a countdown.
 */
interface Countdown {
    /**
     * Remaining time in milliseconds until the countdown ends.
     */
    fun getRemainingMillis() : Long
    /**
     * The same remaining time, expressed in nanoseconds.
     */
    fun getRemainingNanos() : Long
}
