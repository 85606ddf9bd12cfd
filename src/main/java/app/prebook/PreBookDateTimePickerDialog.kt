package app.prebook

import booking.date.BaseDatePickerDialog

/**
 * The booking's date sheet for a pre-booking (destination nav_graph_booking_date of the booking
 * host's graph), opened from the offer sheet's pre-booking option.
 */
class PreBookDateTimePickerDialog : BaseDatePickerDialog<PreBookDateTimePickerViewModel>(PreBookDateTimePickerViewModel::class.java)
