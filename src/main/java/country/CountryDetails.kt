package country

/**
 * What the app knows of a card's billing country: its ISO code (null when the country is not one the
 * app takes cards from) and the form its postal codes have (null where it sets none).
 */
data class CountryDetails(val countryCode: String? = null, val postalCodePattern: Regex? = null)
