package fare

import quote.DeliveryFare
import result.Result

/** The fare of the delivery between the current booking's pickup and delivery addresses. */
interface FareRepository {
    suspend fun getFare(): Result<DeliveryFare>
}
