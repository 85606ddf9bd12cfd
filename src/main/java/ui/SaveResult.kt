package ui

import errors.AppError

/** How the backend took a pre-booking's save: taken, or refused for the reason its error code names. */
sealed class SaveResult {
    object Success : SaveResult()

    /** Too many bookings are open already. */
    object BookingCountError : SaveResult()

    /** The pickup time is outside the pre-booking window. */
    object DateError : SaveResult()

    /** No fleet serves the route. */
    object NoCoverage : SaveResult()

    /** The same pre-booking stands already. */
    object Duplicate : SaveResult()

    data class Error(val error: AppError? = null) : SaveResult()
}
