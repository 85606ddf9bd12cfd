package app.favourites.edit

import android.app.Application
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import app.di.DeleteFavouriteLoaderEvent
import app.di.FavouriteDeleteFailureEvent
import app.di.FavouriteDeletedFeedbackEvent
import app.di.FavouriteSaveFailureEvent
import app.di.FavouriteSavedFeedbackEvent
import app.di.GenericLoaderEvent
import app.di.SaveFavouriteLoaderInput
import base.BaseViewModel
import base.getFormattedString
import base.getString
import com.belronex.core.domain.model.favourites.DomainFavourite
import com.belronex.core.domain.model.favourites.DomainFavouriteType
import com.lehweride2.passengerapp.R
import common.Event
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import result.PaymentOutcome
import toolbar.ToolbarAction
import uimodel.ButtonState
import uimodel.EmailFormState
import uimodel.ToolbarState

/**
 * The edit-favourite screen: its toolbar with the save action ([formState]), the delete button
 * ([titleState]), the name and address fields and the favourite edited ([selectedFavourite]).
 * The favourites flow that makes it hands in how a favourite is saved ([saveFavourite]) and
 * deleted ([removeFavourite]), how its address is chosen again ([editAddress]) and how the screen
 * closes ([close]).
 */
class EditFavouriteViewModel(
    application: Application,
    private val saveFavourite: suspend (DomainFavourite) -> PaymentOutcome,
    private val removeFavourite: suspend (DomainFavourite) -> PaymentOutcome,
    private val editAddress: (DomainFavourite) -> Unit,
    private val close: () -> Unit,
) : BaseViewModel(application) {

    val formState = EditState(ToolbarState())
    val titleState = EditState(ButtonState())
    /** The name field, which keeps what the passenger types in it, whatever state the screen sets. */
    val nameState: EditState<EmailFormState> = EditState(EmailFormState()) { it.copy(onTextChanged = ::onNameTyped) }
    val addressState = EditState(EmailFormState())

    var selectedFavourite: DomainFavourite? = null

    /** The favourite as saved. */
    val saveResult = MutableLiveData<DomainFavourite>()

    /** The favourite deleted. */
    val deleteConfirmState = MutableLiveData<DomainFavourite>()

    /** A deletion to confirm, shown once. */
    val deleteConfirmation = MutableLiveData<Event<DeleteConfirmState>>()

    /** The toolbar's save action, taking taps when [enabled]. */
    fun buildSaveAction(enabled: Boolean) =
        ToolbarAction(title = getString(R.string.generic_save), enabled = enabled, click = ::save)

    /**
     * When the name field loses the focus, a custom favourite's name must be 1 to
     * [MAX_NAME_LENGTH] characters: else the field shows the error and saving is disabled.
     */
    fun validateName(hasFocus: Boolean) {
        if (hasFocus || selectedFavourite?.type != DomainFavouriteType.CUSTOM) return
        val valid = nameState.value.text.trim().length in 1..MAX_NAME_LENGTH
        val error = getFormattedString(R.string.favourite_detail_screen_name_error, MAX_NAME_LENGTH.toString())
        nameState.setValue(nameState.value.copy(error = if (valid) null else error))
        formState.setValue(formState.value.copy(rightAction = buildSaveAction(valid)))
    }

    private fun onNameTyped(text: String, key: Any?) = nameState.setValue(nameState.value.copy(text = text))

    /** Empties the name; an empty name can't be saved. */
    fun clearName() {
        nameState.setValue(nameState.value.copy(email = ""))
        formState.setValue(formState.value.copy(rightAction = buildSaveAction(false)))
    }

    fun onAddressSelected() {
        selectedFavourite?.let(editAddress)
    }

    override fun dismiss() {
        close()
    }

    /** Saves the favourite with the name typed (a custom one's), under the loader. */
    fun save() {
        val favourite = selectedFavourite ?: return
        val edited = if (favourite.type == DomainFavouriteType.CUSTOM) favourite.copy(name = nameState.value.text.trim()) else favourite
        loaderEvent.value = Event(SaveFavouriteLoaderInput)
        viewModelScope.launch(Dispatchers.IO) {
            when (saveFavourite(edited)) {
                is PaymentOutcome.EmptyOutcome -> {
                    selectedFavourite = edited
                    feedbackEvent.postValue(Event(FavouriteSavedFeedbackEvent))
                    saveResult.postValue(edited)
                }
                is PaymentOutcome.Error -> events.postValue(Event(FavouriteSaveFailureEvent))
            }
        }.invokeOnCompletion { loaderEvent.postValue(Event(GenericLoaderEvent)) }
    }

    /** Asks the passenger to confirm the deletion. */
    fun onDeleteSelected() {
        selectedFavourite?.let { deleteConfirmation.value = Event(DeleteConfirmState(it)) }
    }

    /** Deletes the favourite, under the loader. */
    fun deleteFavourite() {
        val favourite = selectedFavourite ?: return
        loaderEvent.value = Event(DeleteFavouriteLoaderEvent)
        viewModelScope.launch(Dispatchers.IO) {
            when (removeFavourite(favourite)) {
                is PaymentOutcome.EmptyOutcome -> {
                    feedbackEvent.postValue(Event(FavouriteDeletedFeedbackEvent))
                    deleteConfirmState.postValue(favourite)
                }
                is PaymentOutcome.Error -> events.postValue(Event(FavouriteDeleteFailureEvent))
            }
        }.invokeOnCompletion { loaderEvent.postValue(Event(GenericLoaderEvent)) }
    }

    companion object {
        const val MAX_NAME_LENGTH = 30
    }
}
