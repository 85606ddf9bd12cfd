/*
 * Binds an AddressFlowNavigator so that invoking the callback with a DomainCard calls
 * goToCreditCardActions for that card.
 */
package app.booking.bindings

import booking.navigation.AddressFlowNavigator
import com.belronex.core.domain.model.payment.DomainCard
import bw.k_2 as FunctionReferenceImpl

class CreditCardActionsAction(receiver: Any?) :
    FunctionReferenceImpl(1,
        receiver,
        AddressFlowNavigator::class.java,
        "goToCreditCardActions",
        "goToCreditCardActions(Lcom/belronex/core/domain/model/payment/DomainCard;)V",
        0), (DomainCard) -> Unit {

    /**
     * The card is passed exactly as received, and the non-null parameter type keeps null out.
     */
    override fun invoke(p0: DomainCard) =
        (receiver as AddressFlowNavigator).goToCreditCardActions(p0)

}
