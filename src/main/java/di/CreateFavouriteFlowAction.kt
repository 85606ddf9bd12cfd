package di

import navigation.AddressFlowNavigator

public class CreateFavouriteFlowAction(
  private val receiver: AddressFlowNavigator,
) : () -> Unit {
  /**
   * No-argument callback that closes the favourite's actions sheet through the navigator.
   */
  public override operator fun invoke() {
    receiver.onFavouriteActionsDismissed()
  }
}
