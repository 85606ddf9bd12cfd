package validation

/** What a validator found: valid, or invalid with the errors (null when it names none). */
sealed class ValidationResult {
    object Valid : ValidationResult()

    data class Invalid(val errors: List<ValidationError>? = null) : ValidationResult()
}
