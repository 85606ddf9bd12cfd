/*
 * Requests focus on the field's requester, then runs onSubmit. AddressTextField only builds this
 * once onSubmit is set, so the assertion holds there.
 */
package app.ride

import androidx.compose.ui.focus.FocusRequester
import app.model.TripState

class ClearFocusAndSubmitAction(private val focusRequester: FocusRequester, private val tripState: TripState) : () -> Unit {
    override fun invoke() {
        focusRequester.requestFocus(); tripState.onSubmit!!.invoke()
    }
}
