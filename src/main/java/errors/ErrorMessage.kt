package errors

/** An error shown on a screen, under the field it concerns. */
data class ErrorMessage(val message: String)
