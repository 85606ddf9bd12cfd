package app.booking.bindings

import bw.k_2
import navigation.AddressFlowNavigator

/**
 * Suspending no-argument function that casts its receiver to AddressFlowNavigator and awaits
 * goToOfferScreenFromPickup, returning only once that call completes.
 */
public class GoToOfferScreenFromPickupRef(receiver: Any?) :
    k_2(1, receiver, AddressFlowNavigator::class.java, "goToOfferScreenFromPickup",
        "goToOfferScreenFromPickup(Lkotlin/coroutines/Continuation;)Ljava/lang/Object;", 0),
    suspend () -> Unit {

  public override suspend operator fun invoke(): Unit =
      (receiver as AddressFlowNavigator).goToOfferScreenFromPickup()
}
