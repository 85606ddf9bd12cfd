package app.booking.bindings

import bw.k_2
import java.time.ZonedDateTime
import navigation.AddressFlowNavigator

/**
 * Suspending two-argument function that casts the receiver to AddressFlowNavigator and passes both
 * ZonedDateTime values, in the same order, to its goToDatePicker.
 */
public class GoToDatePickerRef(receiver: Any?) : k_2(3, receiver,
    AddressFlowNavigator::class.java, "goToDatePicker",
    "goToDatePicker(Ljava/time/ZonedDateTime;Ljava/time/ZonedDateTime;Lkotlin/coroutines/Continuation;)Ljava/lang/Object;",
    0), suspend (ZonedDateTime, ZonedDateTime) -> Unit {
  public override suspend operator fun invoke(
    p1: ZonedDateTime,
    p2: ZonedDateTime,
  ): Unit = (receiver as AddressFlowNavigator).goToDatePicker(p1, p2)
}
