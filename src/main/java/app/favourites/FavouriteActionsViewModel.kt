/*
 * Drives a bottom sheet that offers Edit and Delete for one favourite, held in selectedFavourite.
 * Both actions log an analytics event chosen by the favourite's type (HOME, WORK or CUSTOM). Edit
 * hands navigation to onEditRequest and closes the sheet. Delete first posts a confirmation
 * dialog. Its positive action shows a loader, deletes on the IO dispatcher and posts an error if
 * the delete fails. It then restores the generic loader, posts a FavouriteActionsEvent and closes
 * the sheet.
 */
package app.favourites

import android.app.Application
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import app.di.DeleteFavouriteConfirmationEvent
import app.di.DeleteFavouriteLoaderEvent
import app.di.GenericDialogErrorEvent
import app.di.GenericLoaderEvent
import base.getString
import base.sendEvent
import favouriteevents.DeleteCustomFavouriteConfirmed
import favouriteevents.DeleteCustomFavouriteTapped
import favouriteevents.DeleteHomeFavouriteConfirmed
import favouriteevents.DeleteHomeFavouriteTapped
import favouriteevents.DeleteWorkFavouriteConfirmed
import favouriteevents.DeleteWorkFavouriteTapped
import favouriteevents.EditCustomFavouriteTapped
import favouriteevents.EditHomeFavouriteTapped
import favouriteevents.EditWorkFavouriteTapped
import cells.CellIcon
import com.belronex.core.domain.model.favourites.DomainFavourite
import com.belronex.core.domain.model.favourites.DomainFavouriteType
import com.lehweride2.passengerapp.R
import tracking.EventDispatcher
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import domain.DomainNavigationParams
import sheet.BaseSheetViewModel
import result.PaymentOutcome
import repository.FavouriteRepository
import common.Event
import uistate.ActionItem
import analytics.FavouriteEvent

class FavouriteActionsViewModel(
    application: Application,
    onDismiss: () -> Unit,
    val onEditRequest: (DomainNavigationParams.EditFavourite) -> Unit,
    val favouriteRepository: FavouriteRepository,
    val eventSender: EventDispatcher
) : BaseSheetViewModel(application, onDismiss) {

    /**
     * Must be set before an action is tapped. While it is null, Edit does nothing, and Delete
     * still shows the dialog but its confirmation has no effect.
     */
    var selectedFavourite: DomainFavourite? = null

    /**
     * The entry is built once, at construction. Its click handler reads selectedFavourite when it
     * runs, so it uses whatever favourite is set at that moment.
     */
    val editAction: ActionItem = run {
        val text = getString(R.string.edit_label)
        ActionItem(
            text = text,
            onClick = {
                val event: FavouriteEvent? = when (selectedFavourite?.type) {
                    // An unknown or null type maps to no event, so nothing is logged for it.
                    DomainFavouriteType.HOME -> EditHomeFavouriteTapped
                    DomainFavouriteType.WORK -> EditWorkFavouriteTapped
                    DomainFavouriteType.CUSTOM -> EditCustomFavouriteTapped
                    else -> null
                }
                event?.let { sendEvent(eventSender, it) }
                selectedFavourite?.let {
                    // Navigation is requested before the sheet is dismissed. Both happen only when
                    // a favourite is selected.
                    onEditRequest(DomainNavigationParams.EditFavourite(it))
                    onDismiss()
                }
            },
            icon = CellIcon(drawable = R.drawable.ic_edit),
            position = 1
        )
    }

    /**
     * The delete has two steps. Tapping only logs the event and asks for confirmation. The
     * repository call happens in the dialog's positive action.
     */
    val deleteAction: ActionItem = run {
        val text = getString(R.string.delete_label)
        ActionItem(
            text = text,
            onClick = {
                val event: FavouriteEvent? = when (selectedFavourite?.type) {
                    DomainFavouriteType.HOME -> DeleteHomeFavouriteTapped
                    DomainFavouriteType.WORK -> DeleteWorkFavouriteTapped
                    DomainFavouriteType.CUSTOM -> DeleteCustomFavouriteTapped
                    else -> null
                }
                event?.let { sendEvent(eventSender, it) }

                dialogEvents.postValue(
                    Event(
                        DeleteFavouriteConfirmationEvent(
                            positiveAction = {
                                val event: FavouriteEvent? = when (selectedFavourite?.type) {
                                    DomainFavouriteType.HOME -> DeleteHomeFavouriteConfirmed
                                    DomainFavouriteType.WORK -> DeleteWorkFavouriteConfirmed
                                    DomainFavouriteType.CUSTOM -> DeleteCustomFavouriteConfirmed
                                    else -> null
                                }
                                event?.let { sendEvent(eventSender, it) }

                                selectedFavourite?.let { favourite ->
                                    // Show the loader while the favourite is being deleted
                                    loaderEvents.postValue(
                                        Event(DeleteFavouriteLoaderEvent)
                                    )
                                    // The repository call runs off the main thread. For that
                                    // reason, every update in and after it uses postValue rather
                                    // than setValue.
                                    viewModelScope.launch(Dispatchers.IO) {
                                        // EmptyOutcome counts as success and needs no handling
                                        // here. Only OutcomeFailure produces an error dialog.
                                        when (favouriteRepository.deleteFavourite(favourite)) {
                                            is PaymentOutcome.EmptyOutcome -> Unit
                                            is PaymentOutcome.OutcomeFailure -> {
                                                errorEvents.postValue(
                                                    Event(
                                                        GenericDialogErrorEvent()
                                                    )
                                                )
                                            }
                                        }
                                    }.invokeOnCompletion {
                                        // invokeOnCompletion runs after success, failure or
                                        // cancellation. The loader is always swapped back and the
                                        // sheet closed, even after the error dialog has been
                                        // posted.
                                        loaderEvents.postValue(Event(GenericLoaderEvent))
                                        favouriteEvents.postValue(Event(FavouriteActionsEvent))
                                        onDismiss()
                                    }
                                }
                            }
                        )
                    )
                )
            },
            icon = CellIcon(drawable = R.drawable.ic_trash),
            position = 2
        )
    }
    /**
     * This is declared after deleteAction, but the lambda reads it only when it runs, after
     * construction. By then it is already initialised.
     */
    val favouriteEvents = MutableLiveData<Event<FavouriteActionsEvent>>()

    /**
     * The list order matches the positions 1 and 2 given to the actions.
     */
    override fun getActions(): List<ActionItem> = listOf(editAction, deleteAction)
}
