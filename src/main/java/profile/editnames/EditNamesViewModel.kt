/*
 * Keeps the state of the edit-names form and saves it. load() sets up both field states and then
 * fetches the profile on the IO dispatcher to fill them. Every edit updates both the Compose field
 * state and the loaded UserNames, then works out again whether save is enabled. Saving sends the
 * loaded UserNames to the profile repository. On success it calls onSuccess; on failure it tracks
 * an event and clears the loading flag. Until a profile fetch succeeds, userNames is null, save
 * stays disabled, and a save attempt only records a failure.
 */
package profile.editnames

import account.ProfileRepository
import analytics.EditNamesSaveEvent
import analytics.EditNamesSaveFailedEvent
import analytics.EditNamesScreenEvent
import android.app.Application
import androidx.compose.runtime.mutableStateOf
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import com.lehweride2.passengerapp.R
import common.BaseViewModel
import common.getString
import common.trackEvent
import events.EventDispatcher
import icon.CellIcon
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import model.ButtonState
import model.EmailFormState
import model.ToolbarState
import result.DataResult
import result.PaymentOutcome
import tracking.AnalyticsTracker
import user.UserNames
import util.safeLet
import app.validation.NameValidator

class EditNamesViewModel(
    application: Application,
    private val updateNamesUseCase: NameValidator,
    private val profileUseCase: ProfileRepository,
    private val analyticsTracker: AnalyticsTracker,
    private val eventSender: EventDispatcher,
    private val onSuccess: () -> Unit,
    private val onDismiss: () -> Unit
) : BaseViewModel(application) {

    /**
     * Set only by a successful profile fetch. Edits then change this object in place, and it is
     * what gets saved.
     */
    private var userNames: UserNames? = null
    val firstNameState = mutableStateOf(EmailFormState())
    val lastNameState = mutableStateOf(EmailFormState())

    val toolbarModel = MutableLiveData<ToolbarState>().apply {
        value = ToolbarState(
            title = getString(R.string.edit_name_title),
            leftIcon = CellIcon(
                iconRes = R.drawable.ic_arrow_left,
                onClick = ::requestDismiss
            )
        )
    }

    val saveButtonState = MutableLiveData<ButtonState>().apply {
        value = ButtonState(
            text = getString(R.string.generic_save),
            isLoading = false,
            isEnabled = isSaveEnabled(),
            onClick = ::onRequestSaveNames
        )
    }

    override fun onDismissRequested() {
        onDismiss()
    }

    private fun updateFirstName(value: String) {
        firstNameState.value = firstNameState.value.copy(text = value)
        // If no profile was loaded, an edit changes only the field text and leaves save disabled.
        userNames?.firstName = value
        // postValue is used because load() calls this from an IO coroutine, not the main thread.
        saveButtonState.postValue(saveButtonState.value?.copy(isEnabled = isSaveEnabled()))
    }

    private fun updateLastName(value: String) {
        lastNameState.value = lastNameState.value.copy(text = value)
        userNames?.lastName = value
        saveButtonState.postValue(saveButtonState.value?.copy(isEnabled = isSaveEnabled()))
    }

    fun isSaveEnabled(): Boolean {
        val user = userNames
        // Only enabled when both names are present and pass validation
        val nameUpdated = safeLet(user?.firstName, user?.lastName) { firstName, lastName ->
            updateNamesUseCase.isValidName(
                firstName = firstName,
                lastName = lastName
            )
        }

        // A null from safeLet counts as disabled.
        return nameUpdated ?: false
    }

    fun load() {
        firstNameState.value = EmailFormState(
            text = "",
            label = getString(R.string.edit_name_first_name_input),
            hint = getString(R.string.edit_name_first_name_input),
            validateOnFocusChange = {
                if (!it) {
                    // The focus flag is false once the field loses focus. Only then is the name
                    // checked, so no error shows while the user types.
                    updateNamesUseCase.isValidName(firstNameState.value.text)
                } else {
                    true
                }
            },
            onValueChange = this::updateFirstName
        )
        lastNameState.value = EmailFormState(
            text = "",
            label = getString(R.string.edit_name_last_name_input),
            hint = getString(R.string.edit_name_last_name_input),
            validateOnFocusChange = {
                if (!it) {
                    updateNamesUseCase.isLastNameValid(lastNameState.value.text)
                } else {
                    true
                }
            },
            onValueChange = this::updateLastName
        )
        viewModelScope.launch(Dispatchers.IO) {
            when (val names = profileUseCase.getProfile()) {
                is DataResult.Success -> {
                    setState(0)
                    // Assigned before the two updates so they write into this object and
                    // isSaveEnabled sees both names. For example, a profile with first name Ann
                    // and last name Lee fills both fields and enables save if the validator
                    // accepts them.
                    userNames = names.data
                    updateFirstName(names.data.firstName)
                    updateLastName(names.data.lastName)
                }

                is DataResult.Error -> {
                    setState(1)
                    // userNames stays null here, so the fields are cleared and save stays
                    // disabled.
                    updateFirstName("")
                    updateLastName("")
                }
            }
        }
    }

    override fun requestDismiss() {
        onDismiss()
    }


    private fun onRequestSaveNames() {
        saveButtonState.postValue(saveButtonState.value?.copy(isLoading = true))
        trackEvent(eventSender, EditNamesSaveEvent)
        val result = userNames?.let {
            var saved = false
            // saved is written inside the coroutine and read in the completion handler, which runs
            // after the coroutine ends.
            val saveNamesJob = viewModelScope.launch(Dispatchers.IO) {
                // Any outcome other than PaymentOutcome.Error counts as saved.
                saved = profileUseCase.saveNames(it) !is PaymentOutcome.Error
            }

            // cause is non-null if the job was cancelled or threw, and that path is treated like a
            // failed save.
            saveNamesJob.invokeOnCompletion { cause ->
                if (cause == null && saved) {
                    onSuccess()
                } else {
                    trackEvent(eventSender, EditNamesSaveFailedEvent)
                    // Loading is cleared only on failure, so the user can try again. On success
                    // the button stays in its loading state.
                    saveButtonState.postValue(saveButtonState.value?.copy(isLoading = false))
                }
            }
        }

        // No names loaded, so nothing could be saved
        if (result == null) {
            trackEvent(eventSender, EditNamesSaveFailedEvent)
        }
    }

    override fun refresh() {
        // Refreshing only records the screen event and does not reload the profile.
        trackEvent(eventSender, EditNamesScreenEvent)
    }
}
