package app.booking.bindings

import bw.k_2
import destination.DestinationViewModel

/**
 * No-argument function that casts its receiver to DestinationViewModel and calls
 * onPickupAddressSet on every invoke.
 */
public class OnPickupAddressSetRef(receiver: Any?) : k_2(0, receiver, DestinationViewModel::class.java, "onPickupAddressSet", "onPickupAddressSet()V", 0), Function0<Unit> {
  public override operator fun invoke(): Unit = (receiver as DestinationViewModel).onPickupAddressSet()
}
