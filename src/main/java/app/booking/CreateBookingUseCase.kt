/*
 * Confirms the booking through the offers API and turns each outcome into a BookingResult. A
 * success with a body gives Created with its reference and id, empty strings when absent; a
 * success without a body counts as ServiceUnavailable with no error. A failure goes to refusal,
 * which matches the backend's error code first and falls back to the HTTP status only for codes it
 * does not know.
 */
package app.booking

import app.booking.result.BookingResult
import errormapping.toAppError
import fleet.OffersApi
import network.NetworkResult
import network.Provider
import retrofit2.HttpException

/**
 * Places the current booking as the backend holds it (route, offer, payment method, promo code,
 * notes, custom fields); the backend checks its rules and answers with the placed booking or the
 * code of the rule it broke.
 */
class CreateBookingUseCase(private val api: Provider<OffersApi>) {
    suspend operator fun invoke(): BookingResult = when (val response = api.safeCall { api.service.confirmBooking() }) {
        is NetworkResult.Success -> response.data?.let { placed ->
            BookingResult.Created(placed.reference.orEmpty(), placed.id.orEmpty())
        } ?: BookingResult.ServiceUnavailable(null)
        is NetworkResult.Error -> refusal(response.throwable)
    }

    private fun refusal(throwable: Throwable): BookingResult {
        val error = toAppError(throwable)
        // Null for any throwable that is not an HttpException, such as an IOException from a lost
        // connection.
        val status = (throwable as? HttpException)?.code()
        // Known codes win over the status: a 401 carrying PAYMENT_FAILED still yields
        // PaymentFailed.
        return when (error.code) {
            "OFFER_UNAVAILABLE" -> BookingResult.OfferUnavailable
            "PAYMENT_FAILED" -> BookingResult.PaymentFailed
            "PAYMENT_REQUIRED" -> BookingResult.PaymentRequired
            "CARD_VERIFICATION_REQUIRED" -> BookingResult.CardVerificationRequired
            "CUSTOM_FIELDS_REQUIRED" -> BookingResult.ProfileIncomplete
            "INVALID_PICKUP" -> BookingResult.InvalidPickup(error)
            "INVALID_DESTINATION" -> BookingResult.InvalidDestination(error)
            "NO_DRIVERS" -> BookingResult.NoDriversAvailable(error)
            "INVALID_DATE" -> BookingResult.InvalidDate(error)
            "NO_COVERAGE" -> BookingResult.NoCoverage
            "CAPACITY_REACHED" -> BookingResult.CapacityReached
            "CASH_NOT_ALLOWED" -> BookingResult.CashNotAllowed
            "TRAVEL_RULE_LOCATION" -> BookingResult.TravelRuleBroken(BookingResult.TravelRule.LOCATION, error.message)
            "TRAVEL_RULE_PERIOD" -> BookingResult.TravelRuleBroken(BookingResult.TravelRule.PERIOD, error.message)
            "TRAVEL_RULE_MAX_AMOUNT" -> BookingResult.TravelRuleBroken(BookingResult.TravelRule.MAX_AMOUNT, error.message)
            else -> when {
                // An unknown code with 401 means the session ended; this is checked before the
                // general 4xx rule.
                status == 401 -> BookingResult.SessionExpired
                // Other statuses below 500, e.g. 422, become RequestRejected; 5xx or no status at
                // all, e.g. a network failure, become ServiceUnavailable.
                status != null && status < 500 -> BookingResult.RequestRejected(error)
                else -> BookingResult.ServiceUnavailable(error)
            }
        }
    }
}
