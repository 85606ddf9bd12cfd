package app.booking.bindings

import address.AddressFlowNavigator
import com.belronex.core.domain.model.DomainNavigationParams

/**
 * The returned lambda holds this navigator and forwards each CreateFavourite params value.
 */
internal fun AddressFlowNavigator.CreateFavouriteAction2(): (DomainNavigationParams.CreateFavourite) -> Unit =
    { goToCreateFavourite(it) }
