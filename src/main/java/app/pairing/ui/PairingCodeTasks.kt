package app.pairing.ui

import app.di.GenericLoaderEvent
import common.Event
import kotlinx.coroutines.CoroutineScope
import kotlin.coroutines.Continuation

// The pairing code screen's background tasks, as its listeners launch them on the view model's
// scope, and what they do once they end.

/** Sends the entered code (the submit button). */
internal class BookingActivityRef(
    private val viewModel: PairingCodeValidationViewModel,
    @Suppress("UNUSED_PARAMETER") completion: Continuation<*>?,
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) = viewModel.validateCode()
}

/** Once the code was sent: no longer saving, and the loader goes. */
internal class ValidationCallback(private val viewModel: PairingCodeValidationViewModel) : (Throwable?) -> Unit {
    override fun invoke(cause: Throwable?) {
        viewModel.isSaving.postValue(false)
        viewModel.loaderEvent.postValue(Event(GenericLoaderEvent))
    }
}

/** Asks for a new code (the resend menu). */
internal class ResendRequestBlock(
    private val viewModel: PairingCodeValidationViewModel,
    @Suppress("UNUSED_PARAMETER") completion: Continuation<*>?,
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) = viewModel.resendCode()
}

/** Once a new code was asked for: no longer busy, and a code may be sent again. */
internal class CameraCallback(private val viewModel: PairingCodeValidationViewModel) : (Throwable?) -> Unit {
    override fun invoke(cause: Throwable?) {
        viewModel.isBusy.postValue(false)
        viewModel.isLoading.postValue(true)
    }
}
