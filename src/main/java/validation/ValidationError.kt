package validation

/** Why a value is invalid. A length error on a field still being typed is not shown. */
enum class ValidationError {
    LENGTH_VALIDATION_ERROR,
    LUHN_VALIDATION_ERROR,
    FORMAT_VALIDATION_ERROR,
    DATE_VALIDATION_ERROR,
    EXPIRED_VALIDATION_ERROR,
    EMPTY_VALIDATION_ERROR,
    POSTAL_CODE_VALIDATION_ERROR,
    COUNTRY_VALIDATION_ERROR,
}
