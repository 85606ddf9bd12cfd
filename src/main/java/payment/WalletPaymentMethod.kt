package payment

/** A wallet (Google Pay) as a booking's payment method, shown by its [label]. */
interface WalletPaymentMethod : PaymentMethod2 {
    val label: String
}
