package routing

/** Closes the screen the passenger is on (the current activity). */
interface Navigator {
    fun finish()
}
