/*
 * Alert using the remove-favourite title and the delete-failure description.
 */
package app.di

import com.lehweride2.passengerapp.R

object FavouriteDeleteFailureEvent : AlertDialogEvent(
    titleRes = R.string.favourite_dialog_title_remove,
    descriptionRes = R.string.favourite_delete_failure_message
)
