/*
 * Alert for a pairing payment error; onDismiss defaults to null, so the dismiss callback is
 * optional.
 */
package app.di

import com.lehweride2.passengerapp.R

data class PairingPaymentErrorEvent(
    override val onDismiss: (() -> Unit)? = null
) : AlertDialogEvent(
    titleRes = R.string.pair_pay_payment_error_title,
    descriptionRes = R.string.pair_pay_payment_error_description
)
