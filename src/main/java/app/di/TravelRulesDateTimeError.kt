/*
 * Builds the date and time travel-rule error with a fixed message resource. The title text comes
 * from the caller and is exposed through getTitleString. Equality, the hash and toString all use
 * that title alone.
 */
package app.di

import com.lehweride2.passengerapp.R

class TravelRulesDateTimeError(
  private val titleString: String?,
) : ActionDialogEvent(messageRes = R.string.booking_error_date_time_rule_description) {
  override fun getTitleString(): String? = titleString

  override fun equals(other: Any?): Boolean {
    if (this === other) return true
    if (other !is TravelRulesDateTimeError) return false
    if (titleString != other.titleString) return false

    return true
  }

  override fun hashCode(): Int = titleString?.hashCode() ?: 0

  override fun toString(): String = "TravelRulesDateTimeError(titleString=$titleString)"
}
