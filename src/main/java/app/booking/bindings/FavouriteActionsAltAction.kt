/*
 * Returns a lambda that forwards each favourite it receives to goToFavouriteActions on the
 * receiving navigator.
 */
package app.booking.bindings

import address.AddressFlowNavigator
import com.belronex.core.domain.model.favourites.DomainFavourite

internal fun AddressFlowNavigator.FavouriteActionsAltAction(): (DomainFavourite) -> Unit = {
    goToFavouriteActions(it)
}
