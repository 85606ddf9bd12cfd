package favourites

import com.belronex.core.domain.model.address.DomainAddress
import com.belronex.core.domain.model.favourites.DomainFavourite
import com.belronex.core.domain.model.favourites.DomainFavouriteType
import errormapping.toAppError
import errors.AppError
import mapping.CoordinateSource
import mapping.toAddressResponse
import mapping.toDomainAddress
import network.NetworkResult
import network.Provider
import outcomes.FavouriteResult
import result.PaymentOutcome
import result.Result
import retrofit2.HttpException

/**
 * The passenger's favourites, kept by the backend: the list the screens show, and saving (a new
 * one, or a home or work in place of the earlier one), renaming or moving, and deleting one.
 */
class FavouriteRepository(private val api: Provider<FavouritesApi>) {

    /** The saved favourites; entries without an id or of an unknown type are left out. */
    suspend fun getFavourites(): Result<List<DomainFavourite>> =
        when (val response = api.safeCall { api.service.fetchFavourites() }) {
            is NetworkResult.Success -> response.data?.let { entries -> Result.Success(entries.mapNotNull { it.toDomain() }) }
                ?: Result.Error(AppError("network error - unexpected null response body"))
            is NetworkResult.Error -> Result.Error(toAppError(response.throwable))
        }

    /** Saves [address] as a favourite of [type], named [name] (a custom one's). */
    suspend fun saveFavourite(address: DomainAddress, type: DomainFavouriteType, name: String?): FavouriteResult =
        when (val response = api.safeCall { api.service.createFavourite(FavouriteRequest(type.name, name, address.toAddressResponse())) }) {
            is NetworkResult.Success -> FavouriteResult.Success
            // The backend refuses a custom favourite beyond the passenger's limit with a conflict.
            is NetworkResult.Error -> if ((response.error as? HttpException)?.code() == 409) FavouriteResult.LimitReached else FavouriteResult.Failure
        }

    /** Saves [favourite]'s name and address under its id. */
    suspend fun updateFavourite(favourite: DomainFavourite): PaymentOutcome {
        val id = favourite.id ?: return PaymentOutcome.Error(AppError("favourite not saved yet"))
        val request = FavouriteRequest(favourite.type.name, favourite.name, favourite.address.toAddressResponse())
        return when (val response = api.safeCall { api.service.updateFavourite(id, request) }) {
            is NetworkResult.Success -> PaymentOutcome.EmptyOutcome
            is NetworkResult.Error -> PaymentOutcome.Error(toAppError(response.throwable))
        }
    }

    suspend fun deleteFavourite(favourite: DomainFavourite): PaymentOutcome {
        val id = favourite.id ?: return PaymentOutcome.Error(AppError("favourite not saved yet"))
        return when (val response = api.safeCall { api.service.deleteFavourite(id) }) {
            is NetworkResult.Success -> PaymentOutcome.EmptyOutcome
            is NetworkResult.Error -> PaymentOutcome.Error(toAppError(response.throwable))
        }
    }

    private fun FavouriteResponse.toDomain(): DomainFavourite? {
        val type = DomainFavouriteType.entries.firstOrNull { it.name == type } ?: return null
        return DomainFavourite(
            id = id?.takeIf { it.isNotBlank() } ?: return null,
            type = type,
            name = name,
            address = address?.toDomainAddress(CoordinateSource.FAVOURITES) ?: DomainAddress(),
        )
    }
}
