/*
 * Callback that receives a DomainCard and hands it to goToCreditCardActions on the booking screen
 * view.
 */
package app.booking.bindings

import com.belronex.core.domain.model.payment.DomainCard
import presentation.view.BookingScreenView

public class CreditCardActionsAction2(
  private val receiver: BookingScreenView,
) : (DomainCard) -> Unit {
  public override operator fun invoke(p1: DomainCard) {
    receiver.goToCreditCardActions(p1)
  }
}
