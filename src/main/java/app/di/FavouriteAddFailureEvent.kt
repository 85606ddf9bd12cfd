/*
 * Dialog parameters whose only text is the add-favourite failure message.
 */
package app.di

import com.lehweride2.passengerapp.R

object FavouriteAddFailureEvent : DialogParams(
    titleRes = R.string.favourite_add_failure_message
)
