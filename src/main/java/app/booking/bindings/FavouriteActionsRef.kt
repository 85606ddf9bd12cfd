/*
 * Exposes a booking flow navigator as a function of a favourite, and each call passes that
 * favourite straight to the navigator's favourite-actions route.
 */
package app.booking.bindings

import navigation.BookingFlowNavigator

class FavouriteActionsRef(navigator: BookingFlowNavigator) :
    (com.belronex.core.domain.model.favourites.DomainFavourite) -> Unit {
    private val delegate: BookingFlowNavigator = navigator
    override fun invoke(favourite: com.belronex.core.domain.model.favourites.DomainFavourite) {
        delegate.goToFavouriteActions(favourite)
    }
}
