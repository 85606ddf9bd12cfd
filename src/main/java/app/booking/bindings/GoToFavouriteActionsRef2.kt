package app.booking.bindings

import bw.k_2
import com.belronex.core.domain.model.favourites.DomainFavourite
import navigation.AddressFlowNavigator

/**
 * Same forwarding as GoToFavouriteActionsRef: each invoke casts the receiver to
 * AddressFlowNavigator and passes the DomainFavourite argument to goToFavouriteActions.
 */
public class GoToFavouriteActionsRef2(receiver: Any?) : k_2(1,
    receiver, AddressFlowNavigator::class.java, "goToFavouriteActions",
    "goToFavouriteActions(Lcom/belronex/core/domain/model/favourites/DomainFavourite;)V", 0),
    Function1<DomainFavourite, Unit> {
  public override operator fun invoke(p1: DomainFavourite): Unit =
      (receiver as AddressFlowNavigator).goToFavouriteActions(p1)
}
