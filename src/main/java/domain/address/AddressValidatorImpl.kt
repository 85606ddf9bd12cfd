package domain.address

import com.belronex.core.domain.model.address.DomainAddress
import result.Result

/** An address can be booked when it has a text to show and a point on the globe. */
class AddressValidatorImpl : AddressValidator {
    override suspend fun validateAddress(address: DomainAddress): Result<Boolean> {
        val point = address.coordinates
        return Result.Success(
            !address.description.isNullOrBlank() && point != null &&
                point.latitude in -90.0..90.0 && point.longitude in -180.0..180.0
        )
    }
}
