package creditcard

import com.belronex.core.domain.model.payment.DomainCard
import result.PaymentOutcome
import result.Result

/** The passenger's saved cards. */
interface CreditCardRepository {
    /** Saves a new card (one without an id) or the changes to a saved one; gives the card as saved. */
    suspend fun saveCard(card: DomainCard): Result<DomainCard>

    suspend fun deleteCard(id: String): PaymentOutcome
}
