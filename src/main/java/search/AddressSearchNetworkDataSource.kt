/*
 * Turns the backend's address responses into search suggestions and geocoded addresses. Both calls
 * map a null body to an Error and a failed call through toAppError. Search results are tagged
 * SEARCH and reverse-geocoded ones GEOCODING.
 */
package search

import com.belronex.core.domain.model.address.DomainAddress
import errormapping.toAppError
import errors.AppError
import mapping.CoordinateSource
import mapping.toDomainAddress
import network.NetworkResult
import network.Provider
import result.Result

class AddressSearchNetworkDataSource(private val api: Provider<AddressSearchApi>) : SearchRepository {

    /**
     * An empty list stays a Success with no suggestions; only a missing body is an error.
     */
    override suspend fun search(query: String): Result<List<AddressSuggestion>> =
        when (val response = api.safeCall { api.service.search(query) }) {
            // Entries without an id can't be picked later, so they are left out.
            is NetworkResult.Success -> response.data?.let { entries ->
                Result.Success(entries.filter { !it.id.isNullOrBlank() }.map {
                    // The !! holds because the filter above dropped null and blank ids.
                    AddressSuggestion(it.id!!, it.toDomainAddress(CoordinateSource.SEARCH))
                })
            } ?: Result.Error(AppError("network error - unexpected null response body"))
            is NetworkResult.Error -> Result.Error(toAppError(response.throwable))
        }

    /**
     * A point without an address comes back as a null body, and so as an Error.
     */
    override suspend fun reverseGeocode(latitude: Double, longitude: Double): Result<DomainAddress> =
        when (val response = api.safeCall { api.service.reverseGeocode(latitude, longitude) }) {
            is NetworkResult.Success -> response.data?.let { Result.Success(it.toDomainAddress(CoordinateSource.GEOCODING)) }
                ?: Result.Error(AppError("network error - unexpected null response body"))
            is NetworkResult.Error -> Result.Error(toAppError(response.throwable))
        }
}
