/*
 * Adapts a booking flow navigator into a plain function value, so calling it with create-favourite
 * parameters forwards them to the navigator.
 */
package app.booking.bindings

import navigation.BookingFlowNavigator

class CreateFavouriteRef(navigator: BookingFlowNavigator) :
    (domain.DomainNavigationParams.CreateFavourite) -> Unit {
    private val delegate: BookingFlowNavigator = navigator
    override fun invoke(params: domain.DomainNavigationParams.CreateFavourite) {
        delegate.goToCreateFavourite(params)
    }
}
