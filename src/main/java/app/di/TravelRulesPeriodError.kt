package app.di

import com.lehweride2.passengerapp.R

/**
 * Error dialog shown if the booking breaks the period travel rule.
 */
data class TravelRulesPeriodError(override val titleString: String?) : DialogContent(
    description = R.string.booking_error_period_rule_description
)
