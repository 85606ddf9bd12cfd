package app.di

import com.lehweride2.passengerapp.R

/**
 *  Generic error dialog showing the custom fields error text.
 */
object GenericError : DialogContent(
    title = R.string.generic_error_title,
    description = R.string.custom_fields_dialog_text_error
)
