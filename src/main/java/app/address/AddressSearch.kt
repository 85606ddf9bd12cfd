package app.address

import android.content.Context
import app.search.SearchSection
import app.ui.bookingitems.createSearchItem
import com.belronex.core.domain.model.address.DomainAddress
import datasource.RecentsDataSource
import errors.AppError
import result.Result
import search.SearchRepository
import searchmodel.AddressItem
import searchmodel.HeaderItem
import searchmodel.SearchHeaderType
import searchmodel.SearchItemModel
import searchmodel.SuggestionItem

/**
 * The address search that the address screens share: while nothing is typed, the passenger's recent
 * addresses; for a text, the backend's addresses that match it. Each row hands its address to the
 * screen's selection.
 */
class AddressSearch(
    private val context: Context,
    private val repository: SearchRepository,
    private val recents: RecentsDataSource,
) {
    /** The list for [query]: a header and its rows, empty when nothing matches; an error when the backend refuses. */
    suspend fun sections(query: String, onSelect: (DomainAddress) -> Unit): Result<List<SearchSection>> {
        val models: List<Pair<SearchItemModel, DomainAddress?>> = if (query.isBlank()) {
            when (val found = recents.fetchRecents(null)) {
                is Result.Success -> found.data.items.map { AddressItem(it.id, it.address) to it.address }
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
        return Result.Success(models.mapNotNull { (model, _) ->
            createSearchItem(context, model, { id -> byId[id]?.let(onSelect) }, {}, {})
        })
    }

    private fun List<Pair<SearchItemModel, DomainAddress?>>.withHeader(type: SearchHeaderType) =
        if (isEmpty()) this else listOf(HeaderItem(type) to null) + this

    private fun SearchItemModel.id() = when (this) {
        is AddressItem -> id
        is SuggestionItem -> id
        else -> ""
    }
}
