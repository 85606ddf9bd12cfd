package ui

import errors.AppError

/** How booking a paired ride went. */
sealed class PairingResult {
    /** The ride is booked: its reference and id. */
    data class BookingCreated(val reference: String, val bookingId: String) : PairingResult()

    /** The ride was booked and needs nothing more. */
    object BookingCompleted : PairingResult()

    /** No payment method pays for it: one must be chosen. */
    object PaymentMethodMissing : PairingResult()

    /** The card must be checked again before it can pay. */
    object CardActionRequired : PairingResult()

    data class ServiceError(val error: AppError?) : PairingResult()

    object Cancelled : PairingResult()

    /** The booking was refused as it stands. */
    data class ValidationError(val error: AppError?) : PairingResult()

    /** The request did not reach the service, or it failed otherwise. */
    data class Failed(val error: AppError?) : PairingResult()
}
