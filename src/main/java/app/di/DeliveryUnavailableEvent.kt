/*
 * Dialog for an unavailable delivery form, with caller-supplied positive and cancel callbacks.
 */
package app.di

import com.lehweride2.passengerapp.R

data class DeliveryUnavailableEvent(
    override val positiveAction: (() -> Unit)?,
    override val onCancel: (() -> Unit)?
) : DialogEvent(
    titleRes = R.string.delivery_form_error_message_title,
    messageRes = R.string.delivery_form_error_message_description
)
