package result

import errors.AppError

/**
 * Outcome of an operation without a return value.
 * [PaymentOutcome.Error] carries the error, if any.
 */
sealed class PaymentOutcome : Outcome {
    object EmptyOutcome : PaymentOutcome()
    /**
     * The error may be null, yet it is still an Error outcome.
     */
    data class Error(val error: AppError? = null) : PaymentOutcome()
    typealias OutcomeFailure = Error
    // The same outcomes under the names the tip, rating and payment authorization read them by.
    typealias Success = EmptyOutcome
    typealias Failure = Error
}
