package app.di

import com.lehweride2.passengerapp.R

/**
 * Error dialog shown instead of deletion confirmation when the user tries to delete their account
 * while having an active booking
 */
object DeleteAccountBookingInProgressError : DialogContent(
    title = R.string.delete_account_booking_in_progress_error_title,
    description = R.string.delete_account_booking_in_progress_error_message,
)
