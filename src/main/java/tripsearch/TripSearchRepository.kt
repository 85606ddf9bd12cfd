package tripsearch

import result.PaymentOutcome
import result.Result

/** The custom fields that the passenger's company asks of the current booking. */
interface TripSearchRepository {
    suspend fun getCustomFields(): Result<List<CustomField>>

    /** Keeps [values] (by field id) on the booking. */
    suspend fun saveCustomFields(values: Map<String, String>): PaymentOutcome
}
