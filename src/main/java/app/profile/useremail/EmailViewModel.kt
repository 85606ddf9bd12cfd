/*
 * Drives the profile email screen. load fills the form from the repository profile, then checks
 * verification to pick a banner. Each edit revalidates the address to enable or disable saving.
 * Save and resend each mark their button as loading, run a use case in a background coroutine and
 * dispatch events through eventDispatcher. On success they call onSuccess; on failure they post a
 * generic error dialog. The form and banner are Compose state, while the toolbar and buttons are
 * LiveData, so background code writes the buttons with postValue.
 */
package app.profile.useremail

import events.EmailNotVerifiedEvent
import events.EmailVerifiedEvent
import events.ResendEmailRequestedEvent
import events.SaveEmailFailedEvent
import events.SaveEmailRequestedEvent
import events.SaveEmailSucceededEvent
import events.ScreenRefreshedEvent
import android.app.Application
import androidx.compose.runtime.mutableStateOf
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import app.di.GenericDialogErrorEvent
import app.di.GenericLoaderEvent
import app.theme.Dimens
import base.BaseViewModel
import base.dispatchEvent
import base.getString
import base.sendEvent
import cell.CellIcon
import cell.CellModel
import com.lehweride2.passengerapp.R
import dispatcher.EventDispatcher
import userprofile.ProfileRepository
import verification.EmailVerificationChecker
import user.UserNames
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import result.PaymentOutcome
import result.Result
import emailchange.EmailChangeUseCase
import validation.EmailValidator
import uistate.ButtonState
import uistate.CellItem
import uistate.EmailFormState
import uistate.ToolbarState
import liveevent.Event
import resend.ResendVerificationUseCase

class EmailViewModel(
    application: Application,
    private val emailValidator: EmailValidator,
    private val profileRepository: ProfileRepository,
    private val emailChangeUseCase: EmailChangeUseCase,
    private val emailVerificationChecker: EmailVerificationChecker,
    private val eventDispatcher: EventDispatcher,
    private val resendVerificationUseCase: ResendVerificationUseCase,
    val onSuccess: () -> Unit,
    val onDismiss: () -> Unit
) : BaseViewModel(application) {

    /**
     * The last successfully loaded profile. It stays null until load gets a ResultSuccess, and
     * updateEmail uses it both to store edits and to decide whether saving is allowed.
     */
    private var profile: UserNames? = null

    val formState = mutableStateOf(EmailFormState())
    val bannerState = mutableStateOf<CellItem?>(null)
    val toolbarState = MutableLiveData<ToolbarState>()
    val resendButtonState = MutableLiveData<ButtonState>()
    val saveButtonState = MutableLiveData<ButtonState>()

    /**
     * Sets the starting button states: resend is enabled, and save is disabled until updateEmail
     * sees a valid address. The toolbar back icon routes to requestDismiss, which only invokes
     * onDismiss.
     */
    init {
        toolbarState.value = ToolbarState(
            title = getString(R.string.profile_screen_label_email),
            navigationIcon = CellIcon(
                R.drawable.ic_arrow_left,
                onClick = ::requestDismiss
            )
        )
        resendButtonState.value = ButtonState(
            getString(R.string.addEmail_screen_button_resendVerificationEmail),
            isLoading = false,
            isEnabled = true,
            onClick = ::onRequestResendEmail
        )
        saveButtonState.value = ButtonState(
            getString(R.string.generic_save),
            isLoading = false,
            isEnabled = false,
            onClick = ::onRequestSaveEmail
        )
    }

    override fun requestDismiss() {
        onDismiss.invoke()
    }

    fun load() {
        // The form is replaced synchronously before the coroutine starts, because updateEmail
        // builds on formState.value with copy and the field callbacks must already be wired to
        // updateEmail.
        formState.value = EmailFormState(
            label = getString(R.string.addEmail_screen_hint_email),
            email = "",
            placeholder = getString(R.string.addEmail_screen_hint_email),
            onEmailChanged = ::updateEmail,
            onEmailCleared = {
                updateEmail("")
            }
        )
        viewModelScope.launch(Dispatchers.Default) {
            when (val result = profileRepository.getProfile(true)) {
                is Result.ResultSuccess -> {
                    val profile = result.data
                    // Stored before updateEmail runs, so that call applies changeEmail to this
                    // profile and compares the new address against it rather than against null.
                    this@EmailViewModel.profile = profile
                    updateEmail(profile.email)
                    // Runs only after a successful load, so the banner and verification events
                    // never appear when the profile fetch fails.
                    fetchEmailValidationState(profile)
                    // load succeeded
                    setLoadState(0)
                }

                is Result.ResultError -> {
                    updateEmail("")
                    // load failed
                    setLoadState(1)
                }
            }
        }
    }

    /**
     * A checker error clears the banner. On success the verified or not-verified event is always
     * dispatched, but a banner appears only when the profile email is non-empty.
     */
    private suspend fun fetchEmailValidationState(profile: UserNames) {
        when (val result = emailVerificationChecker.isEmailVerified()) {
            is Result.ResultError -> bannerState.value = null
            is Result.ResultSuccess -> {
                val isEmailVerified = result.data
                val event = if (isEmailVerified) EmailVerifiedEvent else EmailNotVerifiedEvent
                eventDispatcher.dispatchEvent(event)
                // An empty address gets no banner, even when the checker reports it as verified or
                // unverified.
                if (profile.email.isNotEmpty()) {
                    if (!isEmailVerified) {
                        bannerState.value = CellItem(
                            CellModel(
                                title = getString(R.string.addEmail_screen_text_notVerified),
                                subtitle = getString(R.string.addEmail_screen_text_notVerifiedDetails)
                            ),
                            cellType = 4
                        )
                    } else {
                        bannerState.value = CellItem(
                            CellModel(
                                title = getString(R.string.addEmail_screen_label_verified),
                                icon = CellIcon(
                                    iconId = R.drawable.ic_confirm,
                                    tint = Dimens.dimen24,
                                    tintDescription = getString(R.string.profile_screen_email_verified_value_accessibility)
                                )
                            ),
                            cellType = 2
                        )
                        // postValue is used here because this runs on Dispatchers.Default. The
                        // resend button is updated only on the verified branch.
                        resendButtonState.postValue(
                            resendButtonState.value?.copy(
                                isHidden = false
                            )
                        )
                    }
                } else {
                    bannerState.value = null
                }
            }
        }
    }

    /**
     * Sets the given [email] value on the form and on the loaded profile and
     * updates the [saveButtonState] as necessary.
     *
     * @param email The email value to store.
     */
    private fun updateEmail(email: String) {
        // The form value is updated before validation, so the field shows what the user typed even
        // when that address is invalid.
        formState.value = formState.value.copy(email = email)
        profile?.changeEmail(email)
        when (emailValidator.validate(email)) {
            is Result.ResultError -> {
                saveButtonState.postValue(saveButtonState.value?.copy(isEnabled = false))
            }

            is Result.ResultSuccess -> {
                val isEnabled = profile?.email != email
                saveButtonState.postValue(saveButtonState.value?.copy(isEnabled = isEnabled))
            }
        }
    }

    fun onRequestSaveEmail() {
        // Set with value rather than postValue because this handler is invoked from the UI. The
        // background branches below reset isLoading afterwards.
        saveButtonState.value = saveButtonState.value?.copy(isLoading = true)
        viewModelScope.launch(Dispatchers.Default) {
            eventDispatcher.dispatchEvent(SaveEmailRequestedEvent)
            // The address sent is whatever the form currently holds, read when the coroutine runs
            // rather than when the button was pressed.
            when (emailChangeUseCase.changeEmail(formState.value.email)) {
                is PaymentOutcome.EmptyOutcome -> {
                    eventDispatcher.dispatchEvent(SaveEmailSucceededEvent)
                    loaderEvent.postValue(Event(GenericLoaderEvent.Hide))
                    saveButtonState.postValue(saveButtonState.value?.copy(isLoading = false))
                    // Called only after the success event and the button reset have been posted,
                    // so any screen change happens last.
                    onSuccess()
                }

                is PaymentOutcome.OutcomeFailure -> {
                    dialogEvent.postValue(Event(GenericDialogErrorEvent()))
                    saveButtonState.postValue(saveButtonState.value?.copy(isLoading = false))
                    eventDispatcher.dispatchEvent(SaveEmailFailedEvent)
                }
            }
        }
    }

    fun onRequestResendEmail() {
        resendButtonState.value = resendButtonState.value?.copy(isLoading = true)
        viewModelScope.launch(Dispatchers.Default) {
            eventDispatcher.dispatchEvent(ResendEmailRequestedEvent)
            // Only EmptyOutcome counts as success here; every other outcome falls to the else
            // branch and shows the generic error dialog.
            when (resendVerificationUseCase.resendVerification()) {
                is PaymentOutcome.EmptyOutcome -> {
                    loaderEvent.postValue(Event(GenericLoaderEvent.Hide))
                    resendButtonState.postValue(resendButtonState.value?.copy(isLoading = false))
                    // This is the same onSuccess callback used after a successful save, so a
                    // successful resend reacts exactly like a successful save.
                    onSuccess()
                }

                else -> {
                    resendButtonState.postValue(resendButtonState.value?.copy(isLoading = false))
                    dialogEvent.postValue(Event(GenericDialogErrorEvent()))
                }
            }
        }
    }

    override fun refresh() {
        // Refreshing only sends ScreenRefreshedEvent; it does not call load, so the profile and
        // banner are not fetched again.
        sendEvent(eventDispatcher, ScreenRefreshedEvent)
    }
}
