/*
 * Contract for saving a ride's estimated arrival time, where null clears it.
 */
package app.booking.eta

import result.PaymentOutcome

interface EtaSaver {
    suspend fun saveEta(eta: Int?): PaymentOutcome
}
