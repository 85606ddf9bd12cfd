package usecase

import com.belronex.core.domain.model.payment.DomainCard
import result.Result

/** Saves a card the passenger entered; gives the card as saved. */
interface SaveCardUseCase {
    suspend fun saveCreditCard(card: DomainCard): Result<DomainCard>
}
