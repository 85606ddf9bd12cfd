package usecase

import discount.DiscountType
import repository.TipRepository
import result.PaymentOutcome
import tip.TipDetails

/** Submits a tip of one kind: [submit] sets [value] as the ride's tip of that kind. */
interface SubmitTipUseCase {
    suspend fun submit(value: Number): PaymentOutcome
}

/** Sets tips of [type] on the ride through [repository]. */
class SubmitTip(private val repository: TipRepository, private val type: DiscountType) : SubmitTipUseCase {
    override suspend fun submit(value: Number): PaymentOutcome = repository.setTip(TipDetails(type, value.toDouble()))
}
