package app.booking.result

import errors.AppError

/**
 * How a booking request ended: [Created], or the reason it was not placed. The refusals that carry
 * the backend's [AppError] show its message.
 */
sealed class BookingResult {
    data class Created(val bookingReference: String, val bookingId: String) : BookingResult()
    object OfferUnavailable : BookingResult()
    object PaymentFailed : BookingResult()
    object PaymentRequired : BookingResult()
    object PhoneVerificationRequired : BookingResult()
    object EmailVerificationRequired : BookingResult()

    /** The passenger's company asks for custom fields that the booking does not fill. */
    object ProfileIncomplete : BookingResult()
    object CardVerificationRequired : BookingResult()
    object SessionExpired : BookingResult()
    data class InvalidPickup(val error: AppError?) : BookingResult()
    data class InvalidDestination(val error: AppError?) : BookingResult()
    data class NoDriversAvailable(val error: AppError?) : BookingResult()
    data class InvalidDate(val error: AppError?) : BookingResult()
    data class RequestRejected(val error: AppError?) : BookingResult()
    data class ServiceUnavailable(val error: AppError?) : BookingResult()

    /** No fleet serves the route. */
    object NoCoverage : BookingResult()

    /** The fleet takes no more bookings now. */
    object CapacityReached : BookingResult()

    /** The booking breaks one of the travel rules of the passenger's company, named [ruleName]. */
    data class TravelRuleBroken(val rule: TravelRule, val ruleName: String?) : BookingResult()

    /** The fleet does not take cash. */
    object CashNotAllowed : BookingResult()
    object Cancelled : BookingResult()

    /** The kinds of travel rule: where, when, and how much. */
    enum class TravelRule { LOCATION, PERIOD, MAX_AMOUNT }
}
