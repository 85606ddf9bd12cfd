/*
 * Returns a lambda that forwards its CreateFavourite params to goToCreateFavourite on the
 * receiving navigator.
 */
package app.booking.bindings

import address.AddressFlowNavigator
import domain.DomainNavigationParams

internal fun AddressFlowNavigator.CreateFavouriteAction2(): (DomainNavigationParams.CreateFavourite) -> Unit =
    { goToCreateFavourite(it) }
