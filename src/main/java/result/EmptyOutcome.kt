package result

/** [PaymentOutcome] under the names the pair and pay offer reads it. */
interface EmptyOutcome {
    typealias Success = PaymentOutcome.EmptyOutcome
    typealias Error = PaymentOutcome.Error
}
