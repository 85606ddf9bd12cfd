/*
 * Callback taking CreateFavourite navigation params and passing them unchanged to
 * goToCreateFavourite on the booking flow navigator.
 */
package app.booking.bindings

import domain.DomainNavigationParams
import navigation.BookingFlowNavigator

public class CreateFavouriteFlowAction(
  private val receiver: BookingFlowNavigator,
) : (DomainNavigationParams.CreateFavourite) -> Unit {
  public override operator fun invoke(p1: DomainNavigationParams.CreateFavourite) {
    receiver.goToCreateFavourite(p1)
  }
}
