package app.timing

/** A point in time: milliseconds since the epoch, taken when it is made. */
class Timestamp(val epochMillis: Long = System.currentTimeMillis())
