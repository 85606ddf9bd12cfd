/*
 * Returns a lambda that forwards each favourite it receives to goToFavouriteActions.
 */
package app.booking.bindings

import address.AddressFlowNavigator
import com.belronex.core.domain.model.favourites.DomainFavourite

internal fun AddressFlowNavigator.FavouriteActionsAction3(): (DomainFavourite) -> Unit = {
    goToFavouriteActions(it)
}
