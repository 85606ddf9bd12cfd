package payment.methods

/** The payment methods' view model ([app.payment.viewmodel.PaymentMethodsViewModel]), under the name its lazy getter uses. */
typealias PaymentMethodRepository = app.payment.viewmodel.PaymentMethodsViewModel
