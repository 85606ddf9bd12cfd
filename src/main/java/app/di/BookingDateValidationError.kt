/*
 * Fixed title and message resources; the optional shown callback defaults to null.
 */
package app.di

import com.lehweride2.passengerapp.R

data class BookingDateValidationError(
    override val onShownCallback: (() -> Unit)? = null
) : DialogEvent(
    titleRes = R.string.preBook_dialog_title_notAvailable,
    messageRes = R.string.preBook_dialog_text_7dayslimit,
)
