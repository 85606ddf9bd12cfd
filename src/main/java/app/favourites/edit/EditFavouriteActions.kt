package app.favourites.edit

import com.belronex.passengerapp.presentation.favourites.presentation.editfavourite.EditFavouriteFragment

/** The delete button: asks to confirm the deletion. */
class DeleteSelectedFunction(private val viewModel: EditFavouriteViewModel) : () -> Unit {
    override fun invoke() = viewModel.onDeleteSelected()
}

/** The name field's focus change: checks the name. */
class ValidateNameFunction(private val viewModel: EditFavouriteViewModel) : (Boolean) -> Unit {
    override fun invoke(hasFocus: Boolean) = viewModel.validateName(hasFocus)
}

/** The name field's clear button. */
class ClearNameFunction(private val viewModel: EditFavouriteViewModel) : () -> Unit {
    override fun invoke() = viewModel.clearName()
}

/** The toolbar's back arrow. */
class RequestDismissFunction(private val viewModel: EditFavouriteViewModel) : () -> Unit {
    override fun invoke() = viewModel.requestDismiss()
}

/** A tap on the address field: the address is chosen again. */
class AddressSelectedFunction(private val viewModel: EditFavouriteViewModel) : () -> Unit {
    override fun invoke() = viewModel.onAddressSelected()
}

/** The confirmation dialog's delete button: deletes the favourite that [fragment] edits. */
class DeleteFavouriteAction(private val fragment: EditFavouriteFragment) : () -> Unit {
    override fun invoke() = fragment.getViewModel().deleteFavourite()
}
