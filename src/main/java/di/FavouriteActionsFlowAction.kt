package di

import domain.DomainNavigationParams
import navigation.AddressFlowNavigator

public class FavouriteActionsFlowAction(
  private val receiver: AddressFlowNavigator,
) : (DomainNavigationParams.EditFavourite) -> Unit {
  /**
   * Passes the EditFavourite params unchanged to the navigator's goToEditFavourite.
   */
  public override operator fun invoke(p1: DomainNavigationParams.EditFavourite) {
    receiver.goToEditFavourite(p1)
  }
}
