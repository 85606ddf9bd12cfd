package app.validation

/** A text the passenger writes is valid when it holds more than blanks and at most [maxLength] characters. */
open class TextValidator(private val maxLength: Int = 300) {
    open fun isValid(text: String): Boolean = text.isNotBlank() && text.length <= maxLength
}
