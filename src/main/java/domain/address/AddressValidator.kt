/*
 * Declares an asynchronous check of a DomainAddress whose Boolean answer comes wrapped in a
 * Result.
 */
package domain.address

import com.belronex.core.domain.model.address.DomainAddress
import result.Result

/** Validates a [DomainAddress]. */
interface AddressValidator {
    suspend fun validateAddress(address: DomainAddress): Result<Boolean>
}
