package app.payment

/** A payment method (DomainPaymentMethod) under the name the offer sheet uses. */
typealias PaymentMethod = DomainPaymentMethod
