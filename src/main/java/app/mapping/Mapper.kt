package app.mapping

import result.PaymentOutcome

/** Turns one input of type T into a payment outcome, without suspending. */
interface Mapper<T> {
    fun map(input: T): PaymentOutcome
}
