package submission

import errors.AppError

/** How placing a delivery ended. */
sealed class CreateDeliveryResult {
    /** Placed; it is known by [reference] and [id]. */
    data class Created(val reference: String, val id: String) : CreateDeliveryResult()

    /** Taken by the backend, which goes on to assign it. */
    object Accepted : CreateDeliveryResult()

    object PaymentMethodRequired : CreateDeliveryResult()

    object CardVerificationRequired : CreateDeliveryResult()

    object CapacityReached : CreateDeliveryResult()

    object NoCoverage : CreateDeliveryResult()

    object DuplicatedPrebook : CreateDeliveryResult()

    /** The passenger has as many deliveries under way as the backend allows. */
    object DeliveryCountError : CreateDeliveryResult()

    /** The time picked is outside the delivery's time slots. */
    object InvalidBookingDate : CreateDeliveryResult()

    object Cancelled : CreateDeliveryResult()

    /** Refused for another reason, or the backend could not be reached. */
    data class Failed(val error: AppError?) : CreateDeliveryResult()
}
