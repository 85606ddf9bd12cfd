/*
 * Alert for a pairing service error, with an optional onDismiss callback that overrides the base
 * property.
 */
package app.di

import com.lehweride2.passengerapp.R

data class PairingServiceErrorEvent(
    override val onDismiss: (() -> Unit)? = null
) : AlertDialogEvent(
    titleRes = R.string.pair_pay_service_error_title,
    descriptionRes = R.string.pair_pay_service_error_description
)
