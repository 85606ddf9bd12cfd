/*
 * Checks whether the native pay prompt can be shown. If so, it posts a prompt event wired to the
 * callback classes and marks the prompt requested. Otherwise it runs the on-load dialogs directly.
 * On both paths control reaches requestOnLoadDialogs.
 */
package app.offer

import app.di.NativePayPromptDialogEvent
import result.Result
import util.Event

internal suspend fun OfferViewModelImpl.requestNativePayDialog() {
    // An error from the availability check counts as unavailable and does not fail the call.
    val canDisplayNativePay = when (val result = nativePayRepository.checkAvailable()) {
        is Result.ResultSuccess -> result.data
        is Result.ResultError -> false
    }

    if (canDisplayNativePay) {
        dialogEvents.postValue(
            Event(
                NativePayPromptDialogEvent(
                    onYesHandler = NativePayAcceptedRef(this),
                    onNoHandler = NativePayDismissedRef(this),
                    onShownHandler = NativePayShownRef(this),
                    onDismissHandler = NativePayDismissedAltRef(this),
                    onNextStep = RequestOnLoadDialogsRef(this)
                )
            )
        )
        // The prompt is marked requested once its event is posted, not when it is answered.
        nativePayRepository.markDialogRequested(true)
    } else {
        requestOnLoadDialogs()
    }
}
