/*
 * Binds a favourite type to a callback as a no-argument click action.
 */
package app.ui.bookingitems

import com.belronex.core.domain.model.favourites.DomainFavouriteType

class FavouriteSelectAction(private val onSelect: (DomainFavouriteType) -> Unit, private val type: DomainFavouriteType) : () -> Unit {
    override fun invoke() {
        onSelect(type)
    }
}
