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

    /** [EmptyOutcome], under the name the offer sheet reads a done action by. */
    typealias Success = EmptyOutcome
}
