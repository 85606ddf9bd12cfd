/*
 * Dialog event with fixed title and message resources; only the optional shown callback varies.
 */
package app.di

import com.lehweride2.passengerapp.R

data class BookingCountValidationError(
    override val onShownCallback: (() -> Unit)? = null,
) : DialogEvent(
    titleRes = R.string.activeBookingsLimit_dialog_title_ongoingBookings,
    messageRes = R.string.activeBookingsLimit_dialog_text_goToHistory
)
