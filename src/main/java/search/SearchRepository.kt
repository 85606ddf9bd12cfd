package search

import com.belronex.core.domain.model.address.DomainAddress
import result.Result

/** Finds addresses: by the text the passenger types, and by a point on the map. */
interface SearchRepository {
    suspend fun search(query: String): Result<List<AddressSuggestion>>

    suspend fun reverseGeocode(latitude: Double, longitude: Double): Result<DomainAddress>
}
