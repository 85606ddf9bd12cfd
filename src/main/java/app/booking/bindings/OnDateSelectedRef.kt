package app.booking.bindings

import bw.k_2
import destination.DestinationViewModel

/**
 * No-argument function that calls onDateSelected on the receiver, which is cast to
 * DestinationViewModel rather than to a navigator.
 */
public class OnDateSelectedRef(receiver: Any?) : k_2(0, receiver, DestinationViewModel::class.java, "onDateSelected", "onDateSelected()V", 0), Function0<Unit> {
  public override operator fun invoke(): Unit = (receiver as DestinationViewModel).onDateSelected()
}
