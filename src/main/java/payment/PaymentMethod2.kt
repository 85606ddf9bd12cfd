package payment

/** The shared summary row type (app.model.PaymentMethod2) under the name this package's callers use. */
typealias PaymentMethod2 = app.model.PaymentMethod2
