/*
 * Yes/no confirmation whose title and message are runtime strings, passed both as overridden
 * properties and as the superclass's title and message.
 */
package app.di

import com.lehweride2.passengerapp.R

data class ElnoViaCancellationConfirmationEvent(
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
