package lk

import ah.FareType
import result.Result

/** The fare of the ride on offer. */
interface FareRepository {
    suspend fun fetchFare(): Result<Fare>
}

/** A fare: how it is priced, its amount (the lower end of a range) and its currency. */
data class Fare(val fareType: FareType, val amount: Double, val currency: String, val maxAmount: Double? = null)
