package payment

/** The payment method the current booking names, else the passenger's default (jk.PaymentRepository). */
typealias GetSelectedPaymentMethodUseCase = jk.PaymentRepository
