package app.deadline

/** A moment by which something must happen (app.countdown.DeadlineCountdown counts down to it). */
fun interface Deadline {
    /** The deadline as wall-clock milliseconds since the epoch. */
    fun getEndTimeMillis(): Long
}
