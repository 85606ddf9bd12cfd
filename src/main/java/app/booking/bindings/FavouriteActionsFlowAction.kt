/*
 * Callback that receives a DomainFavourite and passes it to goToFavouriteActions on the booking
 * flow navigator.
 */
package app.booking.bindings

import com.belronex.core.domain.model.favourites.DomainFavourite
import navigation.BookingFlowNavigator

public class FavouriteActionsFlowAction(
  private val receiver: BookingFlowNavigator,
) : (DomainFavourite) -> Unit {
  public override operator fun invoke(p1: DomainFavourite) {
    receiver.goToFavouriteActions(p1)
  }
}
