package order

import submission.CreateDeliveryResult

/** Places the current booking as a delivery. */
interface CreateDeliveryUseCase {
    suspend fun createDelivery(): CreateDeliveryResult
}
