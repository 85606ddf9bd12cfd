package utils

/** Text clean-ups for typed card fields. */
object MapUtils {
    fun stripSpaces(text: String): String = text.filterNot(Char::isWhitespace)

    fun stripNonDigits(text: String): String = text.filter(Char::isDigit)
}
