/*
 * Builds a CountryDetails from a locale's country code and looks up a postal code pattern in a
 * fixed map of three countries.
 */
package countrydetails

import country.CountryDetails
import java.util.Locale

/** The billing details of the countries the app takes cards from. */
class CountryDetailsProvider {
    /**
     * The code is passed through even for a country missing from the map, so a locale with country
     * "FR" gives ("FR", null).
     */
    fun getCountryDetails(locale: Locale): CountryDetails =
        CountryDetails(locale.country, POSTAL_CODES[locale.country])

    private companion object {
        // The GB and CA patterns ignore case. The US pattern takes five digits with an optional
        // four-digit part, such as "12345-6789".
        val POSTAL_CODES = mapOf(
            "GB" to Regex("[A-Z]{1,2}[0-9][0-9A-Z]? ?[0-9][A-Z]{2}", RegexOption.IGNORE_CASE),
            "US" to Regex("[0-9]{5}(-[0-9]{4})?"),
            "CA" to Regex("[A-Z][0-9][A-Z] ?[0-9][A-Z][0-9]", RegexOption.IGNORE_CASE),
        )
    }
}
