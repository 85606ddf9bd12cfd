package app.payment.validation

import app.payment.PaymentMethod
import com.belronex.core.domain.model.payment.DomainCard
import errors.AppError
import result.PaymentOutcome

/** A method can pay unless it is a card whose number is not known (DomainCard.isValid). */
class ValidatePaymentMethodUseCase {
    operator fun invoke(method: PaymentMethod): PaymentOutcome =
        if (method is DomainCard && !method.isValid()) PaymentOutcome.Error(AppError("card not valid"))
        else PaymentOutcome.EmptyOutcome
}
