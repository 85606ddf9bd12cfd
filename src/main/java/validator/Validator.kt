package validator

/** Tells whether a text value, such as a name, is valid. */
interface Validator {
    fun isValid(value: String?): Boolean
}
