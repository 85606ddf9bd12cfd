package validators

import validation.NameLengthValidator
import validator.Validator

/**
 * A name part is valid when it is made of letters (of any script) and the spaces, hyphens,
 * apostrophes and full stops between them, holds at least one letter, and is no longer than
 * [length] allows.
 */
class NameCharacterValidator(private val length: Validator = NameLengthValidator()) : Validator {
    override fun isValid(value: String?): Boolean =
        value != null && length.isValid(value) && value.any(Char::isLetter) &&
            value.all { it.isLetter() || it in SEPARATORS }

    private companion object {
        const val SEPARATORS = " -'."
    }
}
