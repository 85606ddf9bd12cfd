/*
 * Alert with the too-many-pairing-attempts text; callers may pass an onDismiss callback, which is
 * null by default.
 */
package app.di

import com.lehweride2.passengerapp.R

data class PairingTooManyAttemptsErrorEvent(
    override val onDismiss: (() -> Unit)? = null
) : AlertDialogEvent(
    titleRes = R.string.pair_pay_code_too_many_attempts_error_title,
    descriptionRes = R.string.pair_pay_code_too_many_attempts_error_description
)
