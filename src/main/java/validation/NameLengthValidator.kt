/*
 * Accepts any non-null string of 0 to 30 characters; null fails.
 */
package validation

import validator.Validator

internal class NameLengthValidator : Validator {
    override fun isValid(value: String?): Boolean {
        val length = value?.length ?: return false
        return length in 0 until 31
    }
}
