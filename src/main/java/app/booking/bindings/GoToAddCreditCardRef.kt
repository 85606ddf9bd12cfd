package app.booking.bindings

import bw.k_2
import navigation.BookingFlowNavigator

/**
 * No-argument function that casts its receiver to BookingFlowNavigator on each invoke and calls
 * goToAddCreditCard.
 */
public class GoToAddCreditCardRef(receiver: Any?) : k_2(0, receiver, BookingFlowNavigator::class.java, "goToAddCreditCard", "goToAddCreditCard()V", 0), Function0<Unit> {
  public override operator fun invoke(): Unit = (receiver as BookingFlowNavigator).goToAddCreditCard()
}
