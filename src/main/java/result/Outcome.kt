package result

/** [PaymentOutcome] under the names the booking and date screens read it. */
interface Outcome {
    typealias EmptyOutcome = PaymentOutcome.EmptyOutcome
    typealias OutcomeFailure = PaymentOutcome.Error
    typealias Failure = PaymentOutcome.Error
    typealias Error = PaymentOutcome.Error
}
