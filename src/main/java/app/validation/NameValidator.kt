package app.validation

interface NameValidator {
    /**
     * Tells whether the given and family name together form a valid name.
     */
    fun isValidName(givenName: String, familyName: String): Boolean

    /** Tells whether [name] alone is a valid given name. */
    fun isValidName(name: String): Boolean

    /** Tells whether [name] alone is a valid family name. */
    fun isLastNameValid(name: String): Boolean
}
