/*
 * Turns a BookingScreenView into a two-argument callback that passes a DomainPairingInfo and a
 * String token straight to goToCodeValidation.
 */
package app.booking.bindings

import com.belronex.core.domain.model.pairing.DomainPairingInfo
import bw.k_2 as FunctionReferenceImpl
import presentation.view.BookingScreenView

class CodeValidationAction(receiver: Any?) :
    FunctionReferenceImpl(2, receiver, BookingScreenView::class.java, "goToCodeValidation", "goToCodeValidation(Lcom/belronex/core/domain/model/pairing/DomainPairingInfo;Ljava/lang/String;)V", 0),
    (DomainPairingInfo, String) -> Unit {

    /**
     * Arguments keep their order, and the receiver cast fails at call time if it is not a
     * BookingScreenView.
     */
    override fun invoke(pairingInfo: DomainPairingInfo, token: String) =
        (receiver as BookingScreenView).goToCodeValidation(pairingInfo, token)

}
