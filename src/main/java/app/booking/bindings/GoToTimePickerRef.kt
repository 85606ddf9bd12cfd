package app.booking.bindings

import bw.k_2
import java.time.ZonedDateTime
import navigation.AddressFlowNavigator

/**
 * Suspending one-argument function that passes the given ZonedDateTime to goToTimePicker on the
 * receiver, cast to AddressFlowNavigator, and resumes when that call finishes.
 */
public class GoToTimePickerRef(receiver: Any?) : k_2(2, receiver,
    AddressFlowNavigator::class.java, "goToTimePicker",
    "goToTimePicker(Ljava/time/ZonedDateTime;Lkotlin/coroutines/Continuation;)Ljava/lang/Object;",
    0), suspend (ZonedDateTime) -> Unit {
  public override suspend operator fun invoke(p1: ZonedDateTime): Unit =
      (receiver as AddressFlowNavigator).goToTimePicker(p1)
}
