package app.booking.bindings

import bw.k_2
import com.belronex.core.domain.model.payment.DomainCard
import navigation.BookingFlowNavigator

/**
 * One-argument function that hands the given DomainCard to goToCreditCardActions on the receiver,
 * which is cast to BookingFlowNavigator every time invoke runs.
 */
public class GoToCreditCardActionsRef(receiver: Any?) : k_2(1,
    receiver, BookingFlowNavigator::class.java, "goToCreditCardActions",
    "goToCreditCardActions(Lcom/belronex/core/domain/model/payment/DomainCard;)V", 0),
    Function1<DomainCard, Unit> {
  public override operator fun invoke(p1: DomainCard): Unit =
      (receiver as BookingFlowNavigator).goToCreditCardActions(p1)
}
