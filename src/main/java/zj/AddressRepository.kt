package zj

import com.belronex.core.domain.model.address.DomainAddress
import result.Result

/** The addresses of the current booking. */
interface AddressRepository {
    suspend fun fetchAddresses(): Result<BookingAddresses>
}

data class BookingAddresses(val pickup: DomainAddress?, val destination: DomainAddress?)
