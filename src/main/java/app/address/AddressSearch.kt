package app.address

import android.content.Context
import app.booking.bindings.GoToCreateFavouriteRef
import app.booking.bindings.GoToFavouriteActionsRef
import app.search.SearchSection
import app.ui.bookingitems.createSearchItem
import com.belronex.core.domain.model.address.DomainAddress
import com.belronex.core.domain.model.favourites.DomainFavourite
import com.belronex.core.domain.model.favourites.DomainFavouriteType
import datasource.RecentsDataSource
import domain.DomainNavigationParams
import errors.AppError
import favourites.FavouriteRepository
import navigation.AddressFlowNavigator
import result.Result
import search.SearchRepository
import searchmodel.AddressItem
import searchmodel.FavouriteEmptyItem
import searchmodel.FavouriteItem
import searchmodel.HeaderItem
import searchmodel.SearchHeaderType
import searchmodel.SearchItemModel
import searchmodel.SuggestionItem

/**
 * The address search that the address screens share: while nothing is typed, the passenger's recent
 * addresses under the passenger's [favourites]; for a text, the backend's addresses that match it.
 * Each row hands its address to the screen's selection; a favourite's empty slot opens the flow that
 * adds one, and a favourite's more button its actions (the screen's own steps, else [navigator]'s).
 */
class AddressSearch(
    private val context: Context,
    private val repository: SearchRepository,
    private val recents: RecentsDataSource,
    private val favourites: FavouriteRepository? = null,
    private val navigator: AddressFlowNavigator? = null,
) {
    /** The list for [query]: a header and its rows, empty when nothing matches; an error when the backend refuses. */
    suspend fun sections(
        query: String,
        onCreateFavourite: ((DomainNavigationParams.CreateFavourite) -> Unit)? = null,
        onFavouriteActions: ((DomainFavourite) -> Unit)? = null,
        onSelect: (DomainAddress) -> Unit,
    ): Result<List<SearchSection>> {
        val models: List<Pair<SearchItemModel, DomainAddress?>> = if (query.isBlank()) {
            when (val found = recents.fetchRecents(null)) {
                is Result.Success -> favouriteModels() + found.data.items.map { AddressItem(it.id, it.address) to it.address }
                    .withHeader(SearchHeaderType.RECENTS)
                is Result.Error -> return found
            }
        } else {
            when (val found = repository.search(query.trim())) {
                is Result.Success -> found.data.map { SuggestionItem(it.id, it) to it.address }
                    .withHeader(SearchHeaderType.SUGGESTIONS)
                is Result.Error -> return Result.Error(found.error ?: AppError("search refused"))
            }
        }
        val byId = models.mapNotNull { (model, address) -> address?.let { model.id() to it } }.toMap()
        val favouriteById = models.mapNotNull { (model, _) -> (model as? FavouriteItem)?.let { it.id to it.favourite } }.toMap()
        val createFavourite = onCreateFavourite ?: navigator?.let(::GoToCreateFavouriteRef)
        val favouriteActions = onFavouriteActions ?: navigator?.let(::GoToFavouriteActionsRef)
        return Result.Success(models.mapNotNull { (model, _) ->
            createSearchItem(
                context, model, { id -> byId[id]?.let(onSelect) },
                { type -> createFavourite?.invoke(DomainNavigationParams.CreateFavourite(type)) },
                { id -> favouriteById[id]?.let { favouriteActions?.invoke(it) } },
            )
        })
    }

    /** The favourites' group: the home and the work (or their empty slots), the custom ones, and the slot that adds one. */
    private suspend fun favouriteModels(): List<Pair<SearchItemModel, DomainAddress?>> {
        val saved = (favourites?.getFavourites() as? Result.Success)?.data ?: return emptyList()
        fun item(favourite: DomainFavourite) = FavouriteItem("favourite:${favourite.id}", favourite) to favourite.address
        val slots = listOf(DomainFavouriteType.HOME, DomainFavouriteType.WORK).map { type ->
            saved.firstOrNull { it.type == type }?.let(::item) ?: (FavouriteEmptyItem(type) to null)
        }
        val custom = saved.filter { it.type == DomainFavouriteType.CUSTOM }.map(::item)
        return (slots + custom + (FavouriteEmptyItem(DomainFavouriteType.CUSTOM) to null)).withHeader(SearchHeaderType.FAVOURITES)
    }

    private fun List<Pair<SearchItemModel, DomainAddress?>>.withHeader(type: SearchHeaderType) =
        if (isEmpty()) this else listOf(HeaderItem(type) to null) + this

    private fun SearchItemModel.id() = when (this) {
        is AddressItem -> id
        is SuggestionItem -> id
        is FavouriteItem -> id
        else -> ""
    }
}
