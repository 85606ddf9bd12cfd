/*
 * Backs the onboarding screen where the user enters first and last name. initScreen wires each
 * field so that typing updates the shared nameState and that field's Compose state, then rebuilds
 * the continue button. Tapping the button submits nameState on the IO dispatcher. The result
 * either hands off to onNamesSubmitted or shows an error dialog. Leaving the screen goes through
 * the injected callbacks, while navigator only receives analytics events.
 */
package app.onboarding.names

import analytics.EventDispatcher
import android.app.Application
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.mutableStateOf
import androidx.lifecycle.MediatorLiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import com.lehweride2.passengerapp.R
import common.Event
import app.di.GenericDialogErrorEvent
import app.analytics.events.EnterNameFailedEvent
import app.analytics.events.EnterNameViewedEvent
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import model.UserNames
import presentation.BaseViewModel
import presentation.getString
import result.PaymentOutcome
import state.ButtonState
import app.presentation.fragment.AddressAndPaymentObserver
import state.EmailFormState
import state.ToolbarState
import usecase.SubmitNamesUseCase
import app.validation.NameValidator
import widgets.CellIcon

class OnboardingNameViewModel(
    application: Application,
    private val nameValidator: NameValidator,
    private val submitNamesUseCase: SubmitNamesUseCase,
    private val navigator: EventDispatcher,
    private val onNamesSubmitted: suspend () -> Unit,
    private val onDismiss: () -> Unit,
) : BaseViewModel(application) {

    /**
     * Holds the latest typed names. The onClick lambda reads this field only when tapped, so the
     * submit always sends whatever text is current at that moment.
     */
    private var nameState: UserNames = UserNames()

    val toolbarState: MutableLiveData<ToolbarState> = MutableLiveData()

    val firstNameState: MutableState<EmailFormState> = mutableStateOf(EmailFormState())
    val lastNameState: MutableState<EmailFormState> = mutableStateOf(EmailFormState())

    val buttonState: MediatorLiveData<ButtonState> = MediatorLiveData<ButtonState>().apply {
        addSource(isEnabled, AddressAndPaymentObserver(this@OnboardingNameViewModel, 1))
    }

    override fun refresh() {
        // Runs on every refresh, so the viewed event is dispatched each time rather than once per
        // screen.
        viewModelScope.launch(Dispatchers.IO) {
            navigator.dispatch(EnterNameViewedEvent)
        }
    }

    override fun initScreen() {
        toolbarState.postValue(
            ToolbarState(
                navBarIcon = CellIcon(
                    icon = R.drawable.ic_arrow_left,
                    onClick = ::requestDismiss,
                ),
            ),
        )

        firstNameState.value = EmailFormState(
            label = getString(R.string.registrationNames_screen_label_firstName),
            onTextChanged = { firstName, _ ->
                nameState.firstName = firstName
                firstNameState.value = firstNameState.value.copy(
                    text = firstName,
                )
                updateButton()
            },
        )

        lastNameState.value = EmailFormState(
            label = getString(R.string.registrationNames_screen_label_lastName),
            onTextChanged = { lastName, _ ->
                nameState.lastName = lastName
                lastNameState.value = lastNameState.value.copy(
                    text = lastName,
                )
                updateButton()
            },
        )

        // Posts a first button right away, before any text has been typed.
        updateButton()

        setLoadingState(0)
    }

    /** The button rebuilt as the enabled state changes (AddressAndPaymentObserver's kind 1). */
    fun updateContinueButton() = updateButton()

    private fun updateButton() {
        // postValue works from any thread. If several posts arrive before the main thread handles
        // them, only the last ButtonState is delivered.
        buttonState.postValue(
            ButtonState(
                label = getString(R.string.continue_button_input),
                enabled = isEnabled.value == true,
                isValid = nameValidator.isValidName(firstName = nameState.firstName, lastName = nameState.lastName),
                onClick = {
                    viewModelScope.launch(Dispatchers.IO) {
                        setLoadingState(2)
                        when (submitNamesUseCase.execute(nameState)) {
                            is PaymentOutcome.EmptyOutcome -> {
                                // On success the loading state stays as set above, and the
                                // injected callback takes over.
                                onNamesSubmitted()
                            }

                            is PaymentOutcome.OutcomeFailure -> {
                                // On failure the generic error dialog is posted and loading goes
                                // back to the value initScreen set. The failure analytics event is
                                // dispatched after that.
                                dialogEvent.postValue(Event(GenericDialogErrorEvent()))
                                setLoadingState(0)

                                navigator.dispatch(EnterNameFailedEvent)
                            }
                        }
                    }
                },
            ),
        )
    }

    /**
     * Both the toolbar back icon and direct dismiss requests end in the injected onDismiss.
     */
    override fun requestDismiss() {
        onDismiss()
    }
}
