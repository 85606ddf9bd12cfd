package app.ui.payment

import app.ui.item.ItemContent

/** The payment method on the offer sheet, as an item that opens the payment methods. */
data class PaymentMethodContent(val item: ItemContent)
