/*
 * Contract for a suspending conversion of an input into a PaymentOutcome.
 */
package app.transform

import result.PaymentOutcome

interface SuspendTransform<T> {
    suspend fun transform(input:T):PaymentOutcome
}
