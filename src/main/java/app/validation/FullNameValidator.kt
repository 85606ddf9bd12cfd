/*
 * Checks names with a single NameCharacterValidator. Each method sends every string it receives to
 * that same check.
 */
package app.validation

import validators.NameCharacterValidator

class FullNameValidator(
    private val validator: NameCharacterValidator
) : NameValidator {
    override fun isValidName(givenName: String, familyName: String): Boolean {
        // Both parts must pass. The && skips the family-name check when the given name fails.
        return validator.isValid(givenName) && validator.isValid(familyName)
    }

    override fun isValidName(name: String): Boolean = validator.isValid(name)

    override fun isLastNameValid(name: String): Boolean = validator.isValid(name)
}
