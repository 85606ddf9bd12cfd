package app.cancellationreason

import android.app.Application
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import app.base.BaseViewModel
import app.base.DeviceUtils
import app.cancellation.CancelReason
import app.cancellation.CancellationOption
import app.cancellation.CancellationRepository
import app.di.CancellationErrorEvent
import app.di.GenericDialogErrorEvent
import app.validation.TextValidator
import com.lehweride2.passengerapp.R
import common.Event
import kotlinx.coroutines.launch
import result.Result

/**
 * The custom cancellation reason of a ride: the reason is sent with the cancellation; once the
 * booking is cancelled, [onSubmit] goes on ([isCancelled] tells it). A refused cancellation (the
 * passenger is on board) shows [CancellationErrorEvent] and the reason stays open.
 */
class RideCustomCancellationReasonViewModel(
    application: Application,
    validator: TextValidator,
    onSubmit: suspend () -> Unit,
    private val repository: CancellationRepository,
) : CustomCancellationReasonViewModel(application, validator, onSubmit) {

    @Volatile
    var isCancelled = false
        private set

    override suspend fun submitReason(option: CancellationOption) {
        isCancelled = cancel(repository, option, this)
    }
}

/**
 * The reasons to cancel with: one tap cancels with that reason ([onCancelled] goes on), the last
 * ([CancelReason.OTHER]) opens the custom reason ([onOtherReason]).
 */
class CancellationReasonsViewModel(
    application: Application,
    private val repository: CancellationRepository,
    private val onCancelled: suspend () -> Unit,
    private val onOtherReason: () -> Unit,
) : BaseViewModel(application) {

    /** Each reason's text and what tapping it does. */
    val reasons = MutableLiveData(
        CancelReason.entries.map { reason -> DeviceUtils.getString(this, textOf(reason)) to { select(reason) } }
    )

    fun select(reason: CancelReason) {
        if (reason == CancelReason.OTHER) {
            onOtherReason()
            return
        }
        viewModelScope.launch {
            if (cancel(repository, CancellationOption(reason), this@CancellationReasonsViewModel)) onCancelled()
        }
    }

    private fun textOf(reason: CancelReason) = when (reason) {
        CancelReason.DRIVER_TOO_FAR -> R.string.cancellation_option_driver_too_far
        CancelReason.CHANGED_MY_MIND -> R.string.cancellation_option_changed_my_mind
        CancelReason.BOOKED_BY_MISTAKE -> R.string.cancellation_option_booked_by_mistake
        CancelReason.OTHER -> R.string.cancellation_option_other
    }
}

/** Cancels with [option]; a refusal or an error shows its dialog on [viewModel]. True once cancelled. */
internal suspend fun cancel(repository: CancellationRepository, option: CancellationOption, viewModel: BaseViewModel): Boolean =
    when (val result = repository.cancel(option)) {
        is Result.Success -> true
        is Result.Error -> {
            viewModel.events.postValue(
                Event(if (result.error?.message == CancellationRepository.REFUSED) CancellationErrorEvent else GenericDialogErrorEvent())
            )
            false
        }
    }
