/*
 * Lets a booking screen view stand in where a function of a favourite is expected, and invoking it
 * hands the favourite to the view's favourite-actions method.
 */
package app.booking.bindings

import presentation.view.BookingScreenView

class MainFavouriteActionsRef(viewModel: BookingScreenView) :
    (com.belronex.core.domain.model.favourites.DomainFavourite) -> Unit {
    private val delegate: BookingScreenView = viewModel
    override fun invoke(favourite: com.belronex.core.domain.model.favourites.DomainFavourite) {
        delegate.goToFavouriteActions(favourite)
    }
}
