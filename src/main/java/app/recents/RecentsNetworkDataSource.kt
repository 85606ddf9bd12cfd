/*
 * Fetches recent addresses through the API provider and turns the network outcome into a Result. A
 * success body becomes a RecentAddressList, while a null body or a failure becomes a ResultError.
 * Thrown errors are mapped through toAppError, and any other NetworkResult kind gets a generic
 * message.
 */
package app.recents

import com.belronex.core.domain.model.address.DomainAddress

import datasource.RecentsDataSource

import errormapping.toAppError

import errors.AppError

import mapping.CoordinateSource

import network.NetworkResult
import network.Provider
import network.createCoordinate

import recentaddresses.RecentAddressItem
import recentaddresses.RecentAddressList

import result.Result

class RecentsNetworkDataSource(private val api: Provider<RecentsApi>) : RecentsDataSource {

    override suspend fun fetchRecents(max: Int?): Result<RecentAddressList> {
        return when (val response = api.safeCall { api.service.fetchRecents(max) }) {
            is NetworkResult.Success -> {
                response.data.let {
                    // Entries with a null or blank id are dropped. Missing address text becomes
                    // empty, and coordinates are tagged RECENTS. A list whose entries are all
                    // dropped still succeeds, as an empty list.
                    it?.filter { !it.id.isNullOrBlank() }?.map {
                        RecentAddressItem(
                            id = it.id ?: "",
                            address = DomainAddress(
                                address = it.address ?: "",
                                coordinate = createCoordinate(it.latitude, it.longitude, CoordinateSource.RECENTS),
                                locationTypes = it.locationTypes
                            )
                        )
                    }?.let { RecentAddressList(it) }?.let { Result.ResultSuccess(it) }
                } ?: Result.ResultError(AppError("network error - unexpected null response body"))
            }
            is NetworkResult.Error -> Result.ResultError(toAppError(response.throwable))
            else -> Result.ResultError(AppError("network error - unable to fetch recents"))
        }
    }
}
