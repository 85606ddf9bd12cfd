package usecase

import booking.BookingStatus
import com.belronex.core.domain.model.address.DomainAddress
import result.Result

/** The delivery being placed: confirming it with the backend, or dropping it. */
interface DeliveryUseCase {
    suspend fun confirmDelivery(): Result<DeliveryTask>

    suspend fun dismiss(): Result<Unit>
}

/** A delivery as the backend took it: its booking status, and its next stop when it has one. */
data class DeliveryTask(val status: BookingStatus?, val stop: DomainAddress?)
