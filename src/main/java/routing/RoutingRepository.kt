package routing

import result.PaymentOutcome
import result.Result

/** The notes to the driver on the current booking. */
interface RoutingRepository {
    /** The notes, empty when there are none. */
    suspend fun getNotes(): Result<String>

    suspend fun saveNotes(notes: String): PaymentOutcome
}
