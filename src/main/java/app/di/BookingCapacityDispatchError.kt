package app.di

import com.lehweride2.passengerapp.R

/**
 * Error dialog shown if users are out of booking capacity
 */
object BookingCapacityDispatchError : DialogContent(
    title = R.string.booking_capacity_dispatch_error_title,
    description = R.string.booking_capacity_dispatch_error_description
)
