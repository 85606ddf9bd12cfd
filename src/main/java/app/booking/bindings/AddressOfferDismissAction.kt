/*
 * Suspending callback that forwards to dismissAddressFromOffer on the navigator and returns its
 * result.
 */
package app.booking.bindings

import navigation.AddressFlowNavigator

public class AddressOfferDismissAction(
  private val receiver: AddressFlowNavigator,
) : suspend () -> Any? {
  public override suspend operator fun invoke(): Any? = receiver.dismissAddressFromOffer()
}
