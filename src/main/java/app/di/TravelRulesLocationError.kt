package app.di

import com.lehweride2.passengerapp.R

/**
 * Error dialog shown if the pick-up or drop-off breaks a location travel rule.
 */
data class TravelRulesLocationError(override val titleString: String?) : DialogContent(
    description = R.string.booking_error_location_rule_description
)
