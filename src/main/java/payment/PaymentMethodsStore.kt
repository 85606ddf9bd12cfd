package payment

/** The payment methods' view model ([app.payment.viewmodel.PaymentMethodsViewModel]), under the names its refresh is bound by. */
typealias PaymentMethodsStore = app.payment.viewmodel.PaymentMethodsViewModel

typealias PaymentMethodRepository = app.payment.viewmodel.PaymentMethodsViewModel
