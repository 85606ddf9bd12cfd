/*
 * Mutable holder pairing an optional fare quote with optional ETA text.
 */
package app.offer

import fare.FareQuote

data class DomainOfferProps(
    var domainFare: FareQuote? = null,
    var eta: String? = null
)
