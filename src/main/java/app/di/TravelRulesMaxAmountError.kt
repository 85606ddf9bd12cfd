package app.di

import com.lehweride2.passengerapp.R

/**
 * Error dialog shown if the booking breaks the maximum amount travel rule.
 */
data class TravelRulesMaxAmountError(override val titleString: String?) : DialogContent(
    description = R.string.booking_error_amount_rule_description
)
