package address

import com.belronex.core.domain.model.address.DomainAddress
import result.Result

/** The delivery's pickup and delivery addresses, as the current booking holds them. */
interface GetDeliveryAddressesUseCase {
    suspend fun getAddresses(): Result<DeliveryAddresses>
}

/** Where a delivery is picked up and where it goes; either may not be chosen yet. */
data class DeliveryAddresses(val pickup: DomainAddress?, val destination: DomainAddress?)
