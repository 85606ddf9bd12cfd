package validation

import com.belronex.core.domain.model.payment.DomainCard
import com.stripe.android.CardUtils
import com.stripe.android.model.CardBrand
import country.CountryDetails
import java.time.YearMonth

/**
 * Checks a card as the passenger enters it. The number's network, its lengths, its check digit and
 * the network's CVC lengths are the card payment service's (Stripe's SDK).
 */
class CardValidator(private val now: () -> YearMonth = YearMonth::now) {

    /** Too short (or too long) for its network is a length error; then the Luhn check digit. */
    fun validateCardNumber(card: DomainCard): ValidationResult {
        val number = card.number.orEmpty()
        return when {
            !number.all(Char::isDigit) -> ValidationResult.Invalid(listOf(ValidationError.FORMAT_VALIDATION_ERROR))
            !CardBrand.fromCardNumber(number).isValidCardNumberLength(number) ->
                ValidationResult.Invalid(listOf(ValidationError.LENGTH_VALIDATION_ERROR))
            !CardUtils.isValidLuhnNumber(number) -> ValidationResult.Invalid(listOf(ValidationError.LUHN_VALIDATION_ERROR))
            else -> ValidationResult.Valid
        }
    }

    /** An expiry without both month and year is a length error; a month past 12 or a passed month is invalid. */
    fun validateExpiry(card: DomainCard): ValidationResult {
        val month = card.expMonth
        val year = card.expYear
        return when {
            month == null || year == null -> ValidationResult.Invalid(listOf(ValidationError.LENGTH_VALIDATION_ERROR))
            month !in 1..12 -> ValidationResult.Invalid(listOf(ValidationError.DATE_VALIDATION_ERROR))
            YearMonth.of(year, month).isBefore(now()) -> ValidationResult.Invalid(listOf(ValidationError.EXPIRED_VALIDATION_ERROR))
            else -> ValidationResult.Valid
        }
    }

    /** The CVC must be digits, as many as the card's network takes (3 or 4 while it is not known). */
    fun validateCvc(card: DomainCard): ValidationResult {
        val cvc = card.cvc.orEmpty()
        val brand = CardBrand.fromCardNumber(card.number.orEmpty())
        return when {
            cvc.isEmpty() -> ValidationResult.Invalid(listOf(ValidationError.LENGTH_VALIDATION_ERROR))
            !cvc.all(Char::isDigit) -> ValidationResult.Invalid(listOf(ValidationError.FORMAT_VALIDATION_ERROR))
            if (brand == CardBrand.Unknown) cvc.length !in 3..4 else !brand.isValidCvc(cvc) ->
                ValidationResult.Invalid(listOf(ValidationError.LENGTH_VALIDATION_ERROR))
            else -> ValidationResult.Valid
        }
    }

    fun validateName(card: DomainCard): ValidationResult =
        if (card.name.isNullOrBlank()) ValidationResult.Invalid(listOf(ValidationError.EMPTY_VALIDATION_ERROR))
        else ValidationResult.Valid

    /**
     * The country must be one the app takes cards from ([countryDetails] has its code), and the
     * postal code must have the form that country's postal codes have, where it has one.
     */
    suspend fun validatePostalCodeAndCountry(card: DomainCard, countryDetails: CountryDetails): ValidationResult {
        val errors = mutableListOf<ValidationError>()
        if (countryDetails.countryCode == null) errors += ValidationError.COUNTRY_VALIDATION_ERROR
        val postalCode = card.postalCode.orEmpty().trim()
        val pattern = countryDetails.postalCodePattern
        if (pattern != null && !pattern.matches(postalCode)) errors += ValidationError.POSTAL_CODE_VALIDATION_ERROR
        return if (errors.isEmpty()) ValidationResult.Valid else ValidationResult.Invalid(errors)
    }
}
