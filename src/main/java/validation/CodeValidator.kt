package validation

/** A pairing code is as many digits as the vehicle's display shows. */
class CodeValidator(private val length: Int = 4) {
    fun isValid(code: String?): Boolean = code != null && code.length == length && code.all(Char::isDigit)
}
