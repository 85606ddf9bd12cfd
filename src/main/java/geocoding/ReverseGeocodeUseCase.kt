package geocoding

import com.belronex.core.domain.model.address.DomainAddress
import result.Result
import search.SearchRepository

/** The address at a point, such as the pickup under the passenger's location. */
class ReverseGeocodeUseCase(private val repository: SearchRepository) {
    suspend fun execute(latitude: Double, longitude: Double): Result<DomainAddress> =
        repository.reverseGeocode(latitude, longitude)
}
