/*
 * Saves a card through the repository and returns a success result unchanged, while any repository
 * error is replaced by a new AppError with a fixed message, so the original error is not passed
 * on.
 */
package payments.savecard

import com.belronex.core.domain.model.payment.DomainCard
import creditcard.CreditCardRepository
import errors.AppError
import result.Result
import usecase.SaveCardUseCase

internal class SaveCreditCardUseCase(
    private val repository: CreditCardRepository
) : SaveCardUseCase {

    override suspend fun saveCreditCard(card: DomainCard): Result<DomainCard> {
        return when (val result = repository.saveCard(card)) {
            is Result.ResultSuccess -> result
            is Result.ResultError -> Result.ResultError(AppError("Failed to save credit card"))
        }
    }
}
