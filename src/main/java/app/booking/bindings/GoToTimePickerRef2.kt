package app.booking.bindings

import bw.k_2
import java.time.ZonedDateTime
import navigation.AddressFlowNavigator

/**
 * Behaves exactly like GoToTimePickerRef: each invoke casts the receiver to AddressFlowNavigator
 * and suspends in goToTimePicker with the supplied ZonedDateTime.
 */
public class GoToTimePickerRef2(receiver: Any?) : k_2(2, receiver,
    AddressFlowNavigator::class.java, "goToTimePicker",
    "goToTimePicker(Ljava/time/ZonedDateTime;Lkotlin/coroutines/Continuation;)Ljava/lang/Object;",
    0), suspend (ZonedDateTime) -> Unit {
  public override suspend operator fun invoke(p1: ZonedDateTime): Unit =
      (receiver as AddressFlowNavigator).goToTimePicker(p1)
}
