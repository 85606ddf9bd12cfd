package app.pairing.ui

import analytics.AnalyticsTracker
import android.app.Application
import androidx.lifecycle.MediatorLiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import app.di.FeedbackEvent
import com.belronex.core.domain.model.pairing.DomainPairingInfo
import common.BaseViewModel
import common.ButtonState
import common.RefreshHelper
import errors.ErrorMessage
import events.EventDispatcher
import java.util.Timer
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch
import refresh.RefreshTarget
import repository.PairingRepository
import ui.Event
import validation.CodeValidator

/** ViewModel for the pairing code validation screen. */
internal class PairingCodeValidationViewModel(
    application: Application,
    private val codeValidator: CodeValidator,
    private val pairingRepository: PairingRepository,
    private val analyticsTracker: AnalyticsTracker,
    private val refreshUseCase: EventDispatcher,
    private val onValidationSucceeded: () -> Unit,
    private val onValidationFailed: () -> Unit,
    private val dismissAction: suspend () -> Unit,
) : BaseViewModel(application) {
    /**
     * isReadyToSubmit requires this to be true, so submitting stays disabled while it is false.
     */
    private var isLoading: MutableLiveData<Boolean> = MutableLiveData<Boolean>().apply { value = true }
    private var isBusy: MutableLiveData<Boolean> = MutableLiveData<Boolean>().apply { value = false }
    private var isSaving: MutableLiveData<Boolean> = MutableLiveData<Boolean>().apply { value = false }
    val driverInfo: MutableLiveData<CodeValidationDriverInfoViewModel> = MutableLiveData<CodeValidationDriverInfoViewModel>()
    val pairingCode: MutableLiveData<String> = MutableLiveData<String>().apply { value = "" }
    /**
     * Four is the starting length until it is set otherwise.
     */
    val codeLength: MutableLiveData<Int> = MutableLiveData<Int>().apply { value = 4 }
    val errorMessage: MutableLiveData<ErrorMessage> = MutableLiveData<ErrorMessage>()

    /**
     * Each mediator stays null until observed, because sources only feed an active
     * MediatorLiveData.
     */
    val buttonState: MediatorLiveData<ButtonState> = MediatorLiveData<ButtonState>().apply {
        addSource(isBusy) { value = computeButtonState() }
        addSource(isSaving) { value = computeButtonState() }
        addSource(pairingCode) { value = computeButtonState() }
    }

    val isProgressShown: MediatorLiveData<Boolean> = MediatorLiveData<Boolean>().apply {
        addSource(isBusy) { value = isIdle() }
        addSource(isSaving) { value = isIdle() }
    }

    val isSubmitEnabled: MediatorLiveData<Boolean> = MediatorLiveData<Boolean>().apply {
        addSource(isLoading) { value = isReadyToSubmit() }
        addSource(isBusy) { value = isReadyToSubmit() }
        addSource(isSaving) { value = isReadyToSubmit() }
    }

    private var pairingInfo: DomainPairingInfo? = null
    private var pairingIntentId: String? = null
    private var timer: Timer? = null
    private var dismissRequested = false

    override fun refresh() {
        RefreshHelper.refresh(this, refreshUseCase, RefreshTarget.PAIRING_CODE_VALIDATION)
    }

    override fun requestDismiss() {
        // The timer is cancelled first so it cannot fire while dismissal runs.
        cancelTimer()
        // Launched in viewModelScope, so clearing the ViewModel cancels a dismissal still running.
        viewModelScope.launch(Dispatchers.IO) {
            dismissAction()
        }
    }

    private suspend fun onPairingValidateSuccess() {
        cancelTimer()

        // postValue works from any thread; if several are posted before the main thread handles
        // them, only the last is delivered.
        super.feedbackEvent.postValue(Event(FeedbackEvent.PAIRING_CODE_VALIDATED))

        // The 1.5 s wait leaves time for the feedback; cancellation during it skips
        // onValidationSucceeded.
        delay(VALIDATION_SUCCESS_DELAY)
        onValidationSucceeded()
    }

    fun cancelTimer() {
        // Calling this with no timer does nothing.
        timer?.cancel()
        timer = null
    }

    fun computeButtonState(): ButtonState =
        if (isSaving.value == true || isBusy.value == true || !codeValidator.isValid(pairingCode.value)) {
            ButtonState.DISABLED
        } else {
            ButtonState.ENABLED
        }

    /**
     * Both flags must be exactly false; a null one counts as not idle.
     */
    fun isIdle(): Boolean = isBusy.value == false && isSaving.value == false

    fun isReadyToSubmit(): Boolean =
        isBusy.value == false && isSaving.value == false && isLoading.value == true

    private companion object {
        private const val VALIDATION_SUCCESS_DELAY = 1500L
    }
}
