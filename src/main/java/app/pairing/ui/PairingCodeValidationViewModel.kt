/*
 * Backs the screen where the passenger enters a pairing code. start must run first: it stores the
 * pairing info and intent id and fills in the driver details and code length, and until it runs
 * validateCode and resendCode return at once. The flags isLoading, isBusy and isSaving feed
 * MediatorLiveData values for the button, the progress indicator and submit, and each value is
 * recomputed whenever one of its sources changes. A valid code posts a feedback event and calls
 * onValidationSucceeded after a pause. Other outcomes post an error message or an event for the
 * screen.
 */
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
import app.di.PairingTooManyAttemptsErrorEvent
import com.lehweride2.passengerapp.R
import common.PromoInputState
import dialog.buildErrorDialog
import repository.CodeValidation
import result.Result

/** ViewModel for the pairing code validation screen. */
class PairingCodeValidationViewModel(
    application: Application,
    private val codeValidator: CodeValidator,
    private val pairingRepository: PairingRepository,
    private val analyticsTracker: AnalyticsTracker,
    @JvmField internal val refreshUseCase: EventDispatcher,
    private val onValidationSucceeded: () -> Unit,
    private val onValidationFailed: () -> Unit,
    private val dismissAction: suspend () -> Unit,
) : BaseViewModel(application) {
    /**
     * This flag starts true, and isReadyToSubmit requires it to be true, so submit is allowed only
     * while it stays set. isBusy and isSaving both start false.
     */
    override var isLoading: MutableLiveData<Boolean> = MutableLiveData<Boolean>().apply { value = true }
    @JvmField internal var isBusy: MutableLiveData<Boolean> = MutableLiveData<Boolean>().apply { value = false }
    @JvmField internal var isSaving: MutableLiveData<Boolean> = MutableLiveData<Boolean>().apply { value = false }
    val driverInfo: MutableLiveData<CodeValidationDriverInfoViewModel> = MutableLiveData<CodeValidationDriverInfoViewModel>()
    val pairingCode: MutableLiveData<String> = MutableLiveData<String>().apply { value = "" }
    /**
     * The default of 4 holds until start sets the pairing info's length or a successful resend
     * sets the repository's.
     */
    val codeLength: MutableLiveData<Int> = MutableLiveData<Int>().apply { value = 4 }
    @JvmField val errorMessage: MutableLiveData<ErrorMessage> = MutableLiveData<ErrorMessage>()

    /**
     * A MediatorLiveData observes its sources only while it has active observers of its own, so
     * this value stays unset until the screen observes it. Each change recomputes the whole state;
     * for example, isBusy turning true disables the button even when the code is valid.
     */
    val buttonState: MediatorLiveData<ButtonState> = MediatorLiveData<ButtonState>().apply {
        addSource(isBusy) { value = computeButtonState() }
        addSource(isSaving) { value = computeButtonState() }
        addSource(pairingCode) { value = computeButtonState() }
    }

    val isProgressShown: MediatorLiveData<Boolean> = MediatorLiveData<Boolean>().apply {
        // isIdle compares each flag with false, so a null flag counts as busy and shows progress.
        addSource(isBusy) { value = !isIdle() }
        addSource(isSaving) { value = !isIdle() }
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
        // The timer is cancelled on the caller's thread before dismissAction runs on the IO
        // dispatcher. Because it runs in viewModelScope, the dismissal is cancelled if the view
        // model is cleared first.
        cancelTimer()
        viewModelScope.launch(Dispatchers.IO) {
            dismissAction()
        }
    }

    private suspend fun onPairingValidateSuccess() {
        cancelTimer()

        // The event is posted before the 1500 ms pause. If the coroutine is cancelled during the
        // delay, onValidationSucceeded never runs.
        super.feedbackEvent.postValue(Event(FeedbackEvent.PAIRING_CODE_VALIDATED))

        delay(VALIDATION_SUCCESS_DELAY)
        onValidationSucceeded()
    }

    fun cancelTimer() {
        timer?.cancel()
        timer = null
    }

    fun computeButtonState(): ButtonState =
        if (isSaving.value == true || isBusy.value == true || !codeValidator.isValid(pairingCode.value)) {
            ButtonState.DISABLED
        } else {
            ButtonState.ENABLED
        }

    fun isIdle(): Boolean = isBusy.value == false && isSaving.value == false

    /**
     * With isLoading true and isBusy true, this returns false and submit stays disabled.
     */
    fun isReadyToSubmit(): Boolean =
        isBusy.value == false && isSaving.value == false && isLoading.value == true

    private companion object {
        private const val VALIDATION_SUCCESS_DELAY = 1500L
    }

    /** Whether the code field takes input: nothing is being sent or resent. */
    fun computeFieldState(): Boolean = isIdle()

    /** Sets the screen up for the pairing [pairingIntentId] with [info] (its driver and code length). */
    fun start(info: DomainPairingInfo, pairingIntentId: String) {
        pairingInfo = info
        this.pairingIntentId = pairingIntentId
        // These assignments use setValue, so start must be called on the main thread.
        codeLength.value = info.codeLength
        driverInfo.value = CodeValidationDriverInfoViewModel(
            info.driverImageUrl,
            info.driverName?.let { PromoInputState(it, true) },
            info.vehicleDescription?.let { PromoInputState(it, true) },
        )
    }

    /**
     * Sends the code entered: the vehicle's code pairs and moves on; a wrong one shows its error under
     * the field; too many wrong ones end the pairing once the passenger has read why.
     */
    internal suspend fun validateCode() {
        // Without an intent id from start, this returns before any call is made or any message is
        // shown.
        val id = pairingIntentId ?: return
        // A null code is sent as an empty string. Every outcome is delivered with postValue, so
        // this method can run off the main thread.
        when (val result = pairingRepository.validateCode(id, pairingCode.value.orEmpty())) {
            is CodeValidation.Valid -> onPairingValidateSuccess()
            is CodeValidation.WrongCode ->
                errorMessage.postValue(ErrorMessage(getApplication<Application>().getString(R.string.pair_pay_code_wrong_code_error)))
            is CodeValidation.TooManyAttempts -> events.postValue(Event(PairingTooManyAttemptsErrorEvent(onValidationFailed)))
            is CodeValidation.Failed -> events.postValue(Event(buildErrorDialog(result.error?.message, getApplication(), null, null)))
        }
    }

    /** Has the vehicle show a new code. */
    internal suspend fun resendCode() {
        val id = pairingIntentId ?: return
        when (val result = pairingRepository.resendCode(id)) {
            is Result.Success -> codeLength.postValue(result.data)
            is Result.Error -> events.postValue(Event(buildErrorDialog(result.error?.message, getApplication(), null, null)))
        }
    }
}
