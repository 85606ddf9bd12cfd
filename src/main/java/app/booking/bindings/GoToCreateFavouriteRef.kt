package app.booking.bindings

import bw.k_2
import domain.DomainNavigationParams
import navigation.AddressFlowNavigator

/**
 * One-argument function that passes its CreateFavourite parameter to goToCreateFavourite on the
 * receiver. The cast to AddressFlowNavigator happens per invoke, so a receiver of another type
 * fails only when called.
 */
public class GoToCreateFavouriteRef(receiver: Any?) :
    k_2(1, receiver, AddressFlowNavigator::class.java, "goToCreateFavourite",
        "goToCreateFavourite(Lcom/belronex/core/domain/model/DomainNavigationParams\$CreateFavourite;)V",
        0), Function1<DomainNavigationParams.CreateFavourite, Unit> {

  public override operator fun invoke(p1: DomainNavigationParams.CreateFavourite): Unit =
      (receiver as AddressFlowNavigator).goToCreateFavourite(p1)
}
