/*
 * Callback taking CreateFavourite navigation params and passing them unchanged to
 * goToCreateFavourite on the address flow navigator.
 */
package app.booking.bindings

import domain.DomainNavigationParams
import navigation.AddressFlowNavigator

public class CreateFavouriteNavigationAction(
  private val receiver: AddressFlowNavigator,
) : (DomainNavigationParams.CreateFavourite) -> Unit {
  public override operator fun invoke(p1: DomainNavigationParams.CreateFavourite) {
    receiver.goToCreateFavourite(p1)
  }
}
