/*
 * Suspending callback returning whatever goToOfferScreenFromAddress on the address flow navigator
 * returns.
 */
package app.booking.bindings

import navigation.AddressFlowNavigator

public class OfferScreenFromAddressAction(
  private val receiver: AddressFlowNavigator,
) : suspend () -> Any? {
  public override suspend operator fun invoke(): Any? = receiver.goToOfferScreenFromAddress()
}
