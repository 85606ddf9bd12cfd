package app.booking.bindings

import bw.k_2
import navigation.AddressFlowNavigator

/**
 * Wraps a receiver as a suspending no-argument function that casts it to AddressFlowNavigator and
 * awaits its dismissAddressAndOffer call.
 */
public class DismissAddressAndOfferRef(receiver: Any?) : k_2(1, receiver, AddressFlowNavigator::class.java, "dismissAddressAndOffer", "dismissAddressAndOffer(Lkotlin/coroutines/Continuation;)Ljava/lang/Object;", 0), suspend () -> Unit {
  public override suspend operator fun invoke(): Unit = (receiver as AddressFlowNavigator).dismissAddressAndOffer()
}
