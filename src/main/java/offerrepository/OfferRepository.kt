package offerrepository

import app.payment.DomainPaymentMethod
import com.belronex.core.domain.model.booking.DomainOffer
import result.PaymentOutcome

/** The offer and the payment method of the current booking, as the passenger chooses them. */
interface OfferRepository {
    /** Makes [offer] the booking's offer (none when null). */
    suspend fun saveOffer(offer: DomainOffer?): PaymentOutcome

    /** The passenger confirmed [offer] in the vehicle list: it becomes the booking's offer. */
    suspend fun confirmOffer(offer: DomainOffer): PaymentOutcome = saveOffer(offer)

    suspend fun setPaymentMethod(method: DomainPaymentMethod): PaymentOutcome
}
