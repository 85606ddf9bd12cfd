/*
 * Yes/no confirmation with runtime title and message strings, each supplied once and passed both
 * as an override and to the DialogEvent constructor.
 */
package app.di

import com.lehweride2.passengerapp.R

data class PreBookingCancellationConfirmationEvent(
    override val titleString: String?,
    override val messageString: String?,
    override val positiveAction: (() -> Unit)?,
    override val onShownCallback: (() -> Unit)?,
) : DialogEvent(
    title = titleString,
    message = messageString,
    primaryActionRes = R.string.dialog_button_yes,
    secondaryActionRes = R.string.dialog_button_no
)
