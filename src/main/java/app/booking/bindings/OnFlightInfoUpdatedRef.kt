package app.booking.bindings

import bw.k_2
import destination.DestinationViewModel

/**
 * No-argument function that casts its receiver to DestinationViewModel on each invoke and calls
 * onFlightInfoUpdated.
 */
public class OnFlightInfoUpdatedRef(receiver: Any?) : k_2(0, receiver, DestinationViewModel::class.java, "onFlightInfoUpdated", "onFlightInfoUpdated()V", 0), Function0<Unit> {
  public override operator fun invoke(): Unit = (receiver as DestinationViewModel).onFlightInfoUpdated()
}
