/*
 * Callback that receives a DomainFavourite and passes it to goToFavouriteActions on the address
 * flow navigator.
 */
package app.booking.bindings

import com.belronex.core.domain.model.favourites.DomainFavourite
import navigation.AddressFlowNavigator

public class FavouriteActionsAction2(
  private val receiver: AddressFlowNavigator,
) : (DomainFavourite) -> Unit {
  public override operator fun invoke(p1: DomainFavourite) {
    receiver.goToFavouriteActions(p1)
  }
}
