/*
 * Single shared save-failure dialog for favourites, with no callbacks.
 */
package app.di

import com.lehweride2.passengerapp.R

object FavouriteSaveFailureEvent : DialogEvent(
    titleRes = R.string.favourite_dialog_title_save,
    messageRes = R.string.favourite_save_failure_message
)
