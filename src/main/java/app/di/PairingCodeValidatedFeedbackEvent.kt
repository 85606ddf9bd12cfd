/*
 * Feedback message pairing a check icon with the pairing-code validation text.
 */
package app.di

import com.lehweride2.passengerapp.R

object PairingCodeValidatedFeedbackEvent : FeedbackMessage(
    iconRes = R.drawable.ic_check,
    messageRes = R.string.pair_pay_code_validation_input
)
