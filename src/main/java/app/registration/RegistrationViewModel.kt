/*
 * Holds the e-mail step's state: StateFlows for the toolbar and the button, and a Compose state
 * for the field. Every text change goes through updateEmail, which rewrites the field and
 * recomputes whether the button is enabled from the validator. submit sends the trimmed address
 * through the e-mail change use case on the IO dispatcher. On success it hands over to
 * onEmailSubmitted; on failure it restores the button and posts an error dialog.
 */
package app.registration

import android.app.Application
import androidx.compose.runtime.mutableStateOf
import androidx.lifecycle.viewModelScope
import app.analytics.events.EnterEmailFailedEvent
import app.analytics.events.EnterEmailSubmitSelectedEvent
import app.analytics.events.EnterEmailViewedEvent
import app.di.GenericDialogErrorEvent
import app.model.ButtonState
import app.model.EmailFormState
import app.model.ToolbarState
import base.BaseViewModel
import base.getString
import cell.CellIcon
import com.lehweride2.passengerapp.R
import common.Event
import emailchange.EmailChangeUseCase
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.launch
import result.PaymentOutcome
import result.Result
import tracking.EventDispatcher
import validation.EmailValidator

/**
 * The e-mail step of the onboarding: the address typed, the continue button (enabled for an
 * e-mail address), and its sending; once sent, [onEmailSubmitted] moves on. Back is [onDismiss].
 */
class RegistrationViewModel(
    application: Application,
    private val emailValidator: EmailValidator,
    private val emailChangeUseCase: EmailChangeUseCase,
    private val eventDispatcher: EventDispatcher,
    private val onEmailSubmitted: suspend () -> Unit,
    private val onDismiss: () -> Unit,
) : BaseViewModel(application) {

    val toolbar = MutableStateFlow(
        ToolbarState(navigationIcon = CellIcon(R.drawable.ic_arrow_left, onClick = ::requestDismiss))
    )

    val emailForm = mutableStateOf(
        EmailFormState(hint = getString(R.string.addEmail_screen_hint_email), onChange = { email, _ -> updateEmail(email) })
    )

    /**
     * The button starts disabled, with submit as its action; only updateEmail can enable it.
     */
    val continueButton = MutableStateFlow(ButtonState(getString(R.string.continue_button_input), false, ::submit))

    /**
     * This clears a loading flag left over from an earlier submit and re-checks the text already
     * typed, so on return the button matches the field.
     */
    override fun initScreen() {
        continueButton.value = continueButton.value.copy(isLoading = false)
        updateEmail(emailForm.value.text)
    }

    /**
     * A refresh does nothing but report that the screen was viewed.
     */
    override fun refresh() {
        eventDispatcher.send(EnterEmailViewedEvent)
    }

    override fun requestDismiss() = onDismiss()

    private fun updateEmail(email: String) {
        emailForm.value = emailForm.value.copy(email = email)
        // The same trim is used here as in submit, so surrounding spaces neither block the button
        // nor get sent.
        continueButton.value = continueButton.value.copy(enabled = emailValidator.validate(email.trim()) is Result.Success)
    }

    private fun submit() {
        // The loading state shows at once, before the network call starts.
        continueButton.value = continueButton.value.copy(isLoading = true)
        viewModelScope.launch(Dispatchers.IO) {
            eventDispatcher.send(EnterEmailSubmitSelectedEvent)
            when (emailChangeUseCase.changeEmail(emailForm.value.text.trim())) {
                is PaymentOutcome.EmptyOutcome -> onEmailSubmitted()
                is PaymentOutcome.Error -> {
                    // Clearing loading lets the passenger try again. The dialog is posted rather
                    // than set because this code runs on the IO dispatcher.
                    continueButton.value = continueButton.value.copy(isLoading = false)
                    dialogEvent.postValue(Event(GenericDialogErrorEvent()))
                    eventDispatcher.send(EnterEmailFailedEvent)
                }
            }
        }
    }
}
