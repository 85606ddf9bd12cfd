package app.booking.bindings

import bw.k_2
import com.belronex.core.domain.model.favourites.DomainFavourite
import navigation.AddressFlowNavigator

/**
 * One-argument function that passes the DomainFavourite it receives to goToFavouriteActions on the
 * receiver. The receiver is cast to AddressFlowNavigator on every invoke, so a mismatch fails only
 * at call time.
 */
public class GoToFavouriteActionsRef(receiver: Any?) : k_2(1,
    receiver, AddressFlowNavigator::class.java, "goToFavouriteActions",
    "goToFavouriteActions(Lcom/belronex/core/domain/model/favourites/DomainFavourite;)V", 0),
    Function1<DomainFavourite, Unit> {
  public override operator fun invoke(p1: DomainFavourite): Unit =
      (receiver as AddressFlowNavigator).goToFavouriteActions(p1)
}
