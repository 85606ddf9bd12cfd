/*
 * Yes/no confirmation dialog for deleting a favourite; the caller supplies positiveAction, which
 * overrides the base property.
 */
package app.di

import com.lehweride2.passengerapp.R

data class DeleteFavouriteConfirmationEvent(
    override val positiveAction: (() -> Unit)?,
) : AlertDialogEvent(
    titleRes = R.string.delete_favourite_confirmation_title,
    descriptionRes = R.string.delete_favourite_confirmation_description,
    positiveRes = R.string.dialog_button_yes,
    negativeRes = R.string.dialog_button_no
)
