package searchmodel

import com.belronex.core.domain.model.address.DomainAddress
import com.belronex.core.domain.model.favourites.DomainFavourite
import com.belronex.core.domain.model.favourites.DomainFavouriteType
import search.AddressSuggestion

/** One row of the address search's list, before it is drawn (app.ui.bookingitems.createSearchItem). */
sealed class SearchItemModel

/** The title over a group of rows. */
data class HeaderItem(val type: SearchHeaderType) : SearchItemModel()

/** A saved place. */
data class FavouriteItem(val id: String, val favourite: DomainFavourite) : SearchItemModel()

/** A favourite slot the passenger has not filled yet. */
data class FavouriteEmptyItem(val type: DomainFavouriteType) : SearchItemModel()

/** An address the passenger used before. */
data class AddressItem(val id: String, val address: DomainAddress) : SearchItemModel()

/** An address that matches what the passenger typed. */
data class SuggestionItem(val id: String, val suggestion: AddressSuggestion) : SearchItemModel()

/** The groups of the list, in the order their titles are numbered. */
enum class SearchHeaderType {
    SUGGESTIONS,
    FAVOURITES,
    RECENTS,
}
