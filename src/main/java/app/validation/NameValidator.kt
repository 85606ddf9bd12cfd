package app.validation

interface NameValidator {
    /**
     * Tells whether the given and family name together form a valid name.
     */
    fun isValidName(givenName: String, familyName: String): Boolean
}
