/*
 * Builds the edit screen for one saved favourite as Compose content. Before returning the view, it
 * links the view model's results to navigation. It then fills the view model's button, toolbar and
 * form states from the favourite passed in the navigation arguments, and sets which field can be
 * edited based on the favourite type. The same favourite is also posted to the activity-scoped
 * manage-favourites view model. On every resume, the view model is asked to refresh.
 */
package com.belronex.passengerapp.presentation.favourites.presentation.editfavourite

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.compose.ui.platform.ComposeView
import androidx.fragment.app.activityViewModels
import androidx.lifecycle.Observer
import androidx.navigation.fragment.findNavController
import androidx.navigation.fragment.navArgs
import cells.CellIcon
import com.belronex.core.domain.model.favourites.DomainFavouriteType
import com.lehweride2.passengerapp.R
import app.di.ResultObserver
import app.favourites.edit.AddressSelectedFunction
import app.favourites.edit.BaseComposeFragment
import app.favourites.edit.ClearNameFunction
import app.favourites.edit.DeleteSelectedFunction
import app.favourites.edit.EditFavouriteFragmentArgs
import app.favourites.edit.EditFavouriteViewModel
import app.favourites.edit.RequestDismissFunction
import app.favourites.edit.ValidateNameFunction
import favouriteflow.ManageFavouritesViewModel
import torsato.AddressScreen
import app.theme.PassengerAppTheme
import uistate.ButtonState
import uistate.EmailFormState
import uistate.ToolbarState
import utils.getString

class EditFavouriteFragment : BaseComposeFragment<EditFavouriteViewModel>(EditFavouriteViewModel::class.java) {
    /**
     * Scoped to the host activity, so the favourite posted here reaches the activity's flow view
     * model and its other screens.
     */
    private val manageFavouritesViewModel: ManageFavouritesViewModel by activityViewModels()

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        super.onCreateView(inflater, container, savedInstanceState)

        // Any emitted save result, whatever its value, closes the screen by navigating up.
        getViewModel().saveResult.observe(viewLifecycleOwner, Observer {
            findNavController().navigateUp()
        })

        // A delete confirmation state also returns to the previous destination.
        getViewModel().deleteConfirmState.observe(viewLifecycleOwner, Observer {
            findNavController().navigateUp()
        })

        // A deletion is confirmed in a dialog before it runs.
        getViewModel().deleteConfirmation.observe(viewLifecycleOwner, ResultObserver(this, 2))

        val args: EditFavouriteFragmentArgs by navArgs()
        val favourite = args.favourite

        getViewModel().apply {
            titleState.postValue(
                ButtonState(
                    title = getString(R.string.generic_delete),
                    action = DeleteSelectedFunction(this),
                )
            )

            setProgress(0)

            // Initial name field, which is validated on focus change and has a clear action; its
            // editability is set further down.
            nameState.setValue(
                EmailFormState(
                    title = getString(R.string.favourite_name_label),
                    email = favourite.name,
                    onFocusChanged = ValidateNameFunction(this),
                    onClickClearValue = ClearNameFunction(this)
                )
            )

            // The address field shows the stored address description; its editability and click
            // handling are added below.
            addressState.setValue(
                EmailFormState(
                    title = getString(R.string.favourite_address_label),
                    email = favourite.address.description
                )
            )

            selectedFavourite = favourite

            // This when is used as a value, so it must cover every favourite type; adding a type
            // needs a new title branch.
            val title = when (favourite.type) {
                DomainFavouriteType.HOME -> getString(R.string.favourite_edit_screen_title_home)
                DomainFavouriteType.WORK -> getString(R.string.favourite_edit_screen_title_work)
                DomainFavouriteType.CUSTOM -> getString(R.string.favourite_edit_screen_title_custom)
            }

            val rightAction = buildSaveAction(true)
            val leftIcon = CellIcon(
                dark = R.drawable.ic_arrow_left,
                onClick = RequestDismissFunction(this),
            )

            formState.postValue(
                ToolbarState(
                    title = title,
                    leftIcon = leftIcon,
                    rightAction = rightAction
                )
            )

            // Home and work keep a fixed name but allow choosing a new address. A custom favourite
            // is the reverse: its name can be changed, and its address is read-only with no click
            // action. The copies rely on nameState and addressState already holding the values set
            // above.
            when (favourite.type) {
                DomainFavouriteType.HOME, DomainFavouriteType.WORK -> {
                    nameState.setValue(
                        nameState.value.copy(
                            editable = false
                        )
                    )

                    addressState.setValue(
                        addressState.value.copy(
                            editable = true,
                            onClick = AddressSelectedFunction(this)
                        )
                    )
                }

                DomainFavouriteType.CUSTOM -> {
                    nameState.setValue(
                        nameState.value.copy(
                            editable = true
                        )
                    )

                    addressState.setValue(
                        addressState.value.copy(
                            editable = false,
                            onClick = null
                        )
                    )
                }
            }
        }

        // Shares the favourite being edited with the activity's flow view model.
        manageFavouritesViewModel.favourites.postValue(args.favourite)

        // The Compose screen reads all of its state from this fragment's view model.
        return ComposeView(requireContext()).apply {
            setContent {
                PassengerAppTheme {
                    AddressScreen(viewModel = getViewModel())
                }
            }
        }
    }

    /**
     * Runs on every resume, not only at first creation, so the view model refreshes each time this
     * screen returns to the foreground.
     */
    override fun onResume() {
        super.onResume()
        // refresh data
        getViewModel().refresh()
    }

    companion object {
        const val DEFAULT_FLAGS = 0
    }
}
