package flightavailability

import com.belronex.core.domain.model.address.DomainAddress
import result.Result

/** Whether a flight may be given for [pickup]: only a pickup at an airport takes one. */
class ValidateFlightInfoAvailabilityUseCase {
    fun validate(pickup: DomainAddress?): Result<Boolean> = Result.Success(pickup?.locationTypes.orEmpty().contains(AIRPORT))

    private companion object {
        const val AIRPORT = "airport"
    }
}
