/*
 * Alert for the active-bookings limit; callers supply positiveAction and onCancel, while the
 * buttons keep the base defaults.
 */
package app.di

import com.lehweride2.passengerapp.R

data class DeliveryCountValidationEvent(
    override val positiveAction: (() -> Unit)?,
    override val onCancel: (() -> Unit)?,
) : AlertDialogEvent(
    titleRes = R.string.activeBookingsLimit_dialog_title_ongoingBookings,
    descriptionRes = R.string.activeBookingsLimit_dialog_text_goToHistory
)
