/*
 * Contract for writing an address into a booking and reporting a PaymentOutcome.
 */
package pn

import com.belronex.core.domain.model.address.DomainAddress
import com.belronex.core.presentation.AddressFieldType
import result.PaymentOutcome

interface BookingAddressUpdater {
    suspend fun updateAddress(type: AddressFieldType?, address: DomainAddress): PaymentOutcome
}
